package hk.com.solderia.iparent.mvpc.centerselector;

/**
 * The host of the centre selector, told when Done is pressed with a centre selected.
 */
public interface CenterSelectorPresenter {

    /**
     * @param isChanged true when another centre was chosen; it is then stored and its local data
     *                  is updated
     */
    void onClickedDone(boolean isChanged);
}

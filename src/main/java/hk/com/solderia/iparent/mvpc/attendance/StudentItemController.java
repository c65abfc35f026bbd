package hk.com.solderia.iparent.mvpc.attendance;

/**
 * Presenter of one student cell of the student list.
 */
public interface StudentItemController {
}

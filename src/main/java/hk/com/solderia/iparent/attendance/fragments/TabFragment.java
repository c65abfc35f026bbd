package hk.com.solderia.iparent.attendance.fragments;

import hk.com.solderia.iparent.fragment.BaseFragment;

/**
 * A page of the attendance tabs, told when its tab is selected, left or selected again.
 */
public abstract class TabFragment extends BaseFragment {

    public abstract void onTabSelect();

    public abstract void onTabUnSelect();

    public abstract void onTabReSelect();
}

/*
 * Lists the fragment types that dagger-android can inject. The abstract methods are never called.
 * Each annotation asks for a subcomponent that injects one fragment type, and for a map entry
 * keyed by that fragment's class that leads to the subcomponent's factory. To make another
 * fragment injectable, add one more annotated method that returns it.
 */
package hk.com.solderia.iparent;

import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.iparent.fragment.ApplicationSettingFragment;
import hk.com.solderia.iparent.fragment.CenterCalendarFragment;
import hk.com.solderia.iparent.fragment.CenterInformationFragment;
import hk.com.solderia.iparent.fragment.CenterLocationFragment;
import hk.com.solderia.iparent.fragment.ContactInformationFragment;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;
import hk.com.solderia.iparent.fragment.PhotoCornerFragment;
import hk.com.solderia.iparent.fragment.StudentInformationFragment;
import hk.com.solderia.iparent.fragment.StudentInformationUpdateFragment;
import hk.com.solderia.iparent.fragment.StudentListFragment;

/**
 * The fragments MainActivity hosts that are bound in the application's scope.
 */
@dagger.Module
public abstract class FragmentBindingModule {

    /**
     * The return type alone matters: it names the fragment class used as the map key. The method
     * name only has to be unique.
     */
    @ContributesAndroidInjector
    abstract StudentListFragment bindStudentListFragment();

    @ContributesAndroidInjector
    abstract StudentInformationFragment bindStudentInformationFragment();

    @ContributesAndroidInjector
    abstract StudentInformationUpdateFragment bindStudentInformationUpdateFragment();

    @ContributesAndroidInjector
    abstract ApplicationSettingFragment bindApplicationSettingFragment();

    @ContributesAndroidInjector
    abstract CenterCalendarFragment bindCenterCalendarFragment();

    /**
     * Registered like the rest; there is nothing shared between these bindings apart from the
     * enclosing component.
     */
    @ContributesAndroidInjector
    abstract NavigationDrawerFragment bindNavigationDrawerFragment();

    @ContributesAndroidInjector
    abstract PhotoCornerFragment bindPhotoCornerFragment();

    @ContributesAndroidInjector
    abstract ContactInformationFragment bindContactInformationFragment();

    @ContributesAndroidInjector
    abstract CenterLocationFragment bindCenterLocationFragment();

    /**
     * The order of these methods has no effect on injection.
     */
    @ContributesAndroidInjector
    abstract CenterInformationFragment bindCenterInformationFragment();
}

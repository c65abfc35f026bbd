/*
 * Declares five fragment types for Dagger's Android injection within the main activity's
 * component. Each abstract method marked @ContributesAndroidInjector stands for a subcomponent
 * that injects one fragment type, so a fragment of any listed type can be injected through the
 * activity's dispatching injector.
 */
package hk.com.solderia.iparent.activity;

import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment;
import hk.com.solderia.iparent.fragment.CenterPolicyFragment;
import hk.com.solderia.iparent.fragment.CenterPrivacyPolicyFragment;
import hk.com.solderia.iparent.fragment.NotificationsCenterFragment;
import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment;

/**
 * The fragments bound in MainActivity's own scope.
 */
@dagger.Module
public abstract class MainActivityModule {

    /**
     * The return type names the fragment class to bind, and the method name plays no part in
     * injection.
     */
    @ContributesAndroidInjector
    abstract CenterSelectorFragment bindCenterSelectorFragment();

    @ContributesAndroidInjector
    abstract CenterDeclaimerFragment bindCenterDeclaimerFragment();

    @ContributesAndroidInjector
    abstract NotificationsCenterFragment bindNotificationsCenterFragment();

    @ContributesAndroidInjector
    abstract CenterPolicyFragment bindCenterPolicyFragment();

    @ContributesAndroidInjector
    abstract CenterPrivacyPolicyFragment bindCenterPrivacyPolicyFragment();
}

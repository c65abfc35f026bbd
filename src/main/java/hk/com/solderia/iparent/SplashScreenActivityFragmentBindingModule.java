/*
 * Gives each of six fragments its own injector subcomponent, one per @ContributesAndroidInjector
 * method, with each factory keyed by the fragment's class. A fragment that requests injection
 * needs an entry like these in an installed module, or its injection fails at runtime.
 */
package hk.com.solderia.iparent;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment;
import hk.com.solderia.iparent.fragment.CenterSplashScreenFragment;
import hk.com.solderia.iparent.fragment.LoginFragment;
import hk.com.solderia.iparent.fragment.ResetPasswordFragment;
import hk.com.solderia.iparent.fragment.SplashFragment;
import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment;

/**
 * The fragments SplashScreenActivity hosts.
 */
@Module
public abstract class SplashScreenActivityFragmentBindingModule {

    /**
     * These abstract methods have no bodies and never run; only the return type chooses which
     * fragment gets bound.
     */
    @ContributesAndroidInjector
    abstract SplashFragment bindSplashFragment();

    @ContributesAndroidInjector
    abstract LoginFragment bindLoginFragment();

    @ContributesAndroidInjector
    abstract ResetPasswordFragment bindResetPasswordFragment();

    @ContributesAndroidInjector
    abstract CenterDeclaimerFragment bindCenterDeclaimerFragment();

    @ContributesAndroidInjector
    abstract CenterSplashScreenFragment bindCenterSplashScreenFragment();

    @ContributesAndroidInjector
    abstract CenterSelectorFragment bindCenterSelectorFragment();
}

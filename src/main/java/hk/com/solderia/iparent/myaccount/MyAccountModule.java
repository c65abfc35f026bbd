/*
 * Declares an injector for each of the two account fragments, each with its own subcomponent.
 */
package hk.com.solderia.iparent.myaccount;

import dagger.android.ContributesAndroidInjector;

/**
 * The account screens.
 */
@dagger.Module
public abstract class MyAccountModule {

    @ContributesAndroidInjector
    abstract MyAccountFragment bindMyAccountFragment();

    @ContributesAndroidInjector
    abstract ChangePasswordFragment bindChangePasswordFragment();
}

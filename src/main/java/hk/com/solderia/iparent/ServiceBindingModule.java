/*
 * The single abstract method is never called; dagger.android reads only its return type and builds
 * an injector subcomponent for iParentGCMService.
 */
package hk.com.solderia.iparent;

import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.iparent.helper.gcm.iParentGCMService;

/**
 * The services injected through AndroidInjection.
 */
@dagger.Module
public abstract class ServiceBindingModule {

    @ContributesAndroidInjector
    abstract iParentGCMService bindiParentGCMService();
}

/*
 * Supplies IParentApplication as a singleton by casting the bound Application; the cast throws if
 * the running Application is another class.
 */
package hk.com.solderia.iparent;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class IParentApplicationModule {

    @Provides
    @Singleton
    IParentApplication provideApplication(Application application) {
        return (IParentApplication) application;
    }
}

package hk.com.solderia.backend;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the application as the Context of the graph.
 */
@Module
public class CustomBackendApplicationModule {

    @Provides
    Context provideContext(Application application) {
        return application;
    }
}

/*
 * Dagger factory for the Context binding. get() asks the provider for the Application and passes
 * it to the module's provideContext. The static provideContext sends the result through
 * Preconditions.checkNotNullFromProvides, which throws on null, so the graph never receives a null
 * Context.
 */
package hk.com.solderia.backend;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomBackendApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final CustomBackendApplicationModule module;

  private final Provider<Application> applicationProvider;

  public CustomBackendApplicationModule_ProvideContextFactory(CustomBackendApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The provider is asked again on every get; no instance is kept here.
    return provideContext(module, applicationProvider.get());
  }

  public static CustomBackendApplicationModule_ProvideContextFactory create(
      CustomBackendApplicationModule module, Provider<Application> applicationProvider) {
    return new CustomBackendApplicationModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(CustomBackendApplicationModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}

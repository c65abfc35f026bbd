/*
 * Adapts IParentApplicationModule.provideApplication to the Provider interface: get() takes the
 * current Application from its provider and passes it through the module method. The static create
 * and provideApplication helpers let a component build the factory or call the provision directly.
 */
package hk.com.solderia.iparent;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IParentApplicationModule_ProvideApplicationFactory implements Factory<IParentApplication> {
  private final IParentApplicationModule module;

  private final Provider<Application> applicationProvider;

  public IParentApplicationModule_ProvideApplicationFactory(IParentApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IParentApplication get() {
    // Caches nothing, so each call runs the cast again; any singleton sharing comes from whatever
    // wraps this factory.
    return provideApplication(module, applicationProvider.get());
  }

  public static IParentApplicationModule_ProvideApplicationFactory create(IParentApplicationModule module,
      Provider<Application> applicationProvider) {
    return new IParentApplicationModule_ProvideApplicationFactory(module, applicationProvider);
  }

  public static IParentApplication provideApplication(IParentApplicationModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // because this binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication(application));
  }
}

/*
 * Sets CustomBackendApplication's package-private dispatchingAndroidInjector field for Dagger.
 * injectMembers takes a value from the provider on every call and hands it to the static
 * injectDispatchingAndroidInjector, which writes the field directly. The type parameters C and S
 * only make the injector's type match the generic application; nothing here uses them.
 */
package hk.com.solderia.backend;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import hk.com.solderia.backend.data.AbstractCenterRecord;

import javax.inject.Provider;

public final class CustomBackendApplication_MembersInjector<C extends AbstractCenterRecord, S> implements MembersInjector<CustomBackendApplication<C, S>> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public CustomBackendApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static <C extends AbstractCenterRecord, S> MembersInjector<CustomBackendApplication<C, S>> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new CustomBackendApplication_MembersInjector<C, S>(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(CustomBackendApplication<C, S> instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static <C extends AbstractCenterRecord, S> void injectDispatchingAndroidInjector(
      CustomBackendApplication<C, S> instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // A plain field write, possible because this class shares the application's package; it
    // replaces any injector set earlier.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}

/*
 * Sets AbstractBaseActivity's package-private dispatchingAndroidInjector for Dagger. injectMembers
 * takes a value from the provider on every call and passes it to the static
 * injectDispatchingAndroidInjector, which assigns the field directly. The type A only keeps the
 * injector's type in step with the activity's; it is not otherwise used.
 */
package hk.com.solderia.backend.activities;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import hk.com.solderia.backend.CustomBackendApplication;

import javax.inject.Provider;

public final class AbstractBaseActivity_MembersInjector<A extends CustomBackendApplication<?, ?>> implements MembersInjector<AbstractBaseActivity<A>> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public AbstractBaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static <A extends CustomBackendApplication<?, ?>> MembersInjector<AbstractBaseActivity<A>> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new AbstractBaseActivity_MembersInjector<A>(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(AbstractBaseActivity<A> instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static <A extends CustomBackendApplication<?, ?>> void injectDispatchingAndroidInjector(
      AbstractBaseActivity<A> instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // A direct field write, possible because this class shares the activity's package; it replaces
    // any earlier value.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}

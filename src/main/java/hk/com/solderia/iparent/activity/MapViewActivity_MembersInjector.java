/*
 * Fills the injectable fields of a MapViewActivity from the Providers it holds. On each call,
 * injectMembers takes a value from each provider, sets the inherited dispatching Android injector
 * through the base activity's helper, and then assigns the centre service.
 */
package hk.com.solderia.iparent.activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

/**
 * Sets the base activity's dispatching injector, then the activity's own field by direct assignment.
 */
public final class MapViewActivity_MembersInjector implements MembersInjector<MapViewActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  public MapViewActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.centerServiceProvider = centerServiceProvider;
  }

  public static MembersInjector<MapViewActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    return new MapViewActivity_MembersInjector(dispatchingAndroidInjectorProvider, centerServiceProvider);
  }

  @Override
  public void injectMembers(MapViewActivity instance) {
    // The base-class field is set before the subclass field.
    AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
  }

  /**
   * This static setter is a single direct assignment, so it relies on centerService being
   * package-private and this class sharing its package.
   */
  public static void injectCenterService(MapViewActivity instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }
}

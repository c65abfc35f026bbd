/*
 * Sets the one injected field of a CenterLocationFragment. injectMembers asks the held Provider
 * for a value on each call and passes it to the static setter, which other code can also call
 * directly with a value of its own.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

/**
 * Sets the fragment's injected fields by direct assignment, so those fields must stay non-private.
 */
public final class CenterLocationFragment_MembersInjector implements MembersInjector<CenterLocationFragment> {
  /**
   * Only the provider is held, so no service is fetched until injectMembers runs.
   */
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  public CenterLocationFragment_MembersInjector(
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    this.centerServiceProvider = centerServiceProvider;
  }

  public static MembersInjector<CenterLocationFragment> create(
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    return new CenterLocationFragment_MembersInjector(centerServiceProvider);
  }

  @Override
  public void injectMembers(CenterLocationFragment instance) {
    // Each call fetches afresh, so injecting the same fragment twice asks the provider twice.
    injectCenterService(instance, centerServiceProvider.get());
  }

  public static void injectCenterService(CenterLocationFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }
}

/*
 * Fills the four injected fields of CenterDeclaimerFragment from Provider instances. The providers
 * are captured once at construction, either directly or through the static create factory. Each
 * injectMembers call then calls get on every provider and assigns the results through the matching
 * static setters. Those setters write the package-visible fields directly, which is why the
 * fragment does not declare them private.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;

import javax.inject.Provider;

public final class CenterDeclaimerFragment_MembersInjector implements MembersInjector<CenterDeclaimerFragment> {
  private final Provider<CenterBGImageService<CenterRecord>> centerBGImageServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<CenterPolicyDisclaimerService<CenterRecord>> disclaimerServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  public CenterDeclaimerFragment_MembersInjector(
      Provider<CenterBGImageService<CenterRecord>> centerBGImageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CenterPolicyDisclaimerService<CenterRecord>> disclaimerServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.centerBGImageServiceProvider = centerBGImageServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.disclaimerServiceProvider = disclaimerServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  public static MembersInjector<CenterDeclaimerFragment> create(
      Provider<CenterBGImageService<CenterRecord>> centerBGImageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CenterPolicyDisclaimerService<CenterRecord>> disclaimerServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new CenterDeclaimerFragment_MembersInjector(centerBGImageServiceProvider, centerServiceProvider, disclaimerServiceProvider, systemInfoServiceProvider);
  }

  @Override
  public void injectMembers(CenterDeclaimerFragment instance) {
    injectCenterBGImageService(instance, centerBGImageServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectDisclaimerService(instance, disclaimerServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
  }

  /**
   * Each static setter writes one field and can be called without an injector instance.
   */
  public static void injectCenterBGImageService(CenterDeclaimerFragment instance,
      CenterBGImageService<CenterRecord> centerBGImageService) {
    instance.centerBGImageService = centerBGImageService;
  }

  public static void injectCenterService(CenterDeclaimerFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectDisclaimerService(CenterDeclaimerFragment instance,
      CenterPolicyDisclaimerService<CenterRecord> disclaimerService) {
    instance.disclaimerService = disclaimerService;
  }

  public static void injectSystemInfoService(CenterDeclaimerFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }
}

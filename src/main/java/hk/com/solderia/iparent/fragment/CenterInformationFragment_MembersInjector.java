/*
 * Writes the three injected fields of CenterInformationFragment. Each dependency has a provider
 * taken at construction. On each injection the providers are asked in turn, and static setters
 * assign the results to the fragment.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;

import javax.inject.Provider;

/**
 * Sets the fragment's injected fields by direct assignment, so those fields must stay non-private.
 */
public final class CenterInformationFragment_MembersInjector implements MembersInjector<CenterInformationFragment> {
  /**
   * Kept as a provider, so a value is created or fetched only during injectMembers.
   */
  private final Provider<ILocalization> localizationProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  /**
   * The helper's four type arguments must match the fragment's field exactly, or the assignment in
   * injectResultHelper will not compile.
   */
  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider;

  public CenterInformationFragment_MembersInjector(
      Provider<ILocalization> localizationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider) {
    this.localizationProvider = localizationProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.resultHelperProvider = resultHelperProvider;
  }

  /**
   * Static factory that only wraps the constructor; the arguments are given in field order.
   */
  public static MembersInjector<CenterInformationFragment> create(
      Provider<ILocalization> localizationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider) {
    return new CenterInformationFragment_MembersInjector(localizationProvider, centerServiceProvider, resultHelperProvider);
  }

  /**
   * Runs on each fragment passed in and draws new values from the providers every time.
   */
  @Override
  public void injectMembers(CenterInformationFragment instance) {
    // Localization is set first, then the centre service, then the result helper. If a provider
    // throws, the later fields stay null.
    injectLocalization(instance, localizationProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectResultHelper(instance, resultHelperProvider.get());
  }

  /**
   * A direct field write with no null check. The static setters can be called alone, without the
   * providers.
   */
  public static void injectLocalization(CenterInformationFragment instance,
      ILocalization localization) {
    instance.localization = localization;
  }

  public static void injectCenterService(CenterInformationFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectResultHelper(CenterInformationFragment instance,
      UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper) {
    instance.resultHelper = resultHelper;
  }
}

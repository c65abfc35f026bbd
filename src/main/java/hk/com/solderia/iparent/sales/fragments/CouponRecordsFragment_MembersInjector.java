/*
 * Sets the five injected fields of a CouponRecordsFragment from Dagger providers. The constructor,
 * or the static create, stores one Provider per field, and injectMembers later asks each provider
 * for a value and hands it to the matching static inject method. That method writes the value
 * straight into the fragment's field, so those fields must be reachable from this package. The
 * static inject methods can also be called on their own to set one field without touching the
 * others.
 */
package hk.com.solderia.iparent.sales.fragments;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.sales.service.CouponRecordService;
import hk.com.solderia.iparent.sales.service.SalesRecordService;

import javax.inject.Provider;

public final class CouponRecordsFragment_MembersInjector implements MembersInjector<CouponRecordsFragment> {
  private final Provider<ILocalization> localizationProvider;

  private final Provider<SalesRecordService> salesRecordServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<CouponRecordService> couponRecordServiceProvider;

  /**
   * The helper's four type arguments must match the binding BackendUpdateModule provides, or
   * Dagger can't resolve this provider.
   */
  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider;

  public CouponRecordsFragment_MembersInjector(
      Provider<ILocalization> localizationProvider,
      Provider<SalesRecordService> salesRecordServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CouponRecordService> couponRecordServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider) {
    this.localizationProvider = localizationProvider;
    this.salesRecordServiceProvider = salesRecordServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.couponRecordServiceProvider = couponRecordServiceProvider;
    this.resultHelperProvider = resultHelperProvider;
  }

  /**
   * Builds the same injector as the constructor; the providers are passed through in the same
   * order, so callers must keep that order.
   */
  public static MembersInjector<CouponRecordsFragment> create(
      Provider<ILocalization> localizationProvider,
      Provider<SalesRecordService> salesRecordServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CouponRecordService> couponRecordServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider) {
    return new CouponRecordsFragment_MembersInjector(localizationProvider, salesRecordServiceProvider, centerServiceProvider, couponRecordServiceProvider, resultHelperProvider);
  }

  @Override
  public void injectMembers(CouponRecordsFragment instance) {
    // Each provider's get() is called once per injection, in field order. Whether the fragment
    // gets a shared or a fresh instance depends on the provider's binding, not on this class.
    injectLocalization(instance, localizationProvider.get());
    injectSalesRecordService(instance, salesRecordServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectCouponRecordService(instance, couponRecordServiceProvider.get());
    injectResultHelper(instance, resultHelperProvider.get());
  }

  /**
   * Plain field assignment with no check, so a null value leaves the field null.
   */
  public static void injectLocalization(CouponRecordsFragment instance, ILocalization localization) {
    instance.localization = localization;
  }

  public static void injectSalesRecordService(CouponRecordsFragment instance, SalesRecordService salesRecordService) {
    instance.salesRecordService = salesRecordService;
  }

  public static void injectCenterService(CouponRecordsFragment instance, CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectCouponRecordService(CouponRecordsFragment instance, CouponRecordService couponRecordService) {
    instance.couponRecordService = couponRecordService;
  }

  public static void injectResultHelper(CouponRecordsFragment instance, UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper) {
    instance.resultHelper = resultHelper;
  }
}

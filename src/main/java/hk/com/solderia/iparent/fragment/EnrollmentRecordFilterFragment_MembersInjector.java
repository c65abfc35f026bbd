/*
 * Sets the two injected fields of an EnrollmentRecordFilterFragment, the center service and
 * EnrollmentServices. injectMembers fetches from each held Provider in a fixed order and assigns
 * through static setters. Those setters can also be called alone to set one field with a chosen
 * value.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;

import javax.inject.Provider;

/**
 * Holds only the two providers; nothing is fetched until injectMembers.
 */
public final class EnrollmentRecordFilterFragment_MembersInjector implements MembersInjector<EnrollmentRecordFilterFragment> {
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<EnrollmentServices> enrollmentServicesProvider;

  public EnrollmentRecordFilterFragment_MembersInjector(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<EnrollmentServices> enrollmentServicesProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.enrollmentServicesProvider = enrollmentServicesProvider;
  }

  public static MembersInjector<EnrollmentRecordFilterFragment> create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<EnrollmentServices> enrollmentServicesProvider) {
    return new EnrollmentRecordFilterFragment_MembersInjector(centerServiceProvider, enrollmentServicesProvider);
  }

  @Override
  public void injectMembers(EnrollmentRecordFilterFragment instance) {
    // The center service is written first; if the second get throws, that first field keeps its
    // new value.
    injectCenterService(instance, centerServiceProvider.get());
    injectEnrollmentServices(instance, enrollmentServicesProvider.get());
  }

  public static void injectCenterService(EnrollmentRecordFilterFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectEnrollmentServices(EnrollmentRecordFilterFragment instance,
      EnrollmentServices enrollmentServices) {
    // A direct field write, which needs the field to stay package-visible.
    instance.enrollmentServices = enrollmentServices;
  }
}

/*
 * Sets the single enrollmentServices field of an EnrollmentRecordDetailViewFragment. injectMembers
 * fetches a value from the held Provider on each call and assigns it through the static setter,
 * which can also be used alone.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;

import javax.inject.Provider;

public final class EnrollmentRecordDetailViewFragment_MembersInjector implements MembersInjector<EnrollmentRecordDetailViewFragment> {
  /**
   * Only the provider is kept; the service is fetched inside injectMembers.
   */
  private final Provider<EnrollmentServices> enrollmentServicesProvider;

  public EnrollmentRecordDetailViewFragment_MembersInjector(
      Provider<EnrollmentServices> enrollmentServicesProvider) {
    this.enrollmentServicesProvider = enrollmentServicesProvider;
  }

  public static MembersInjector<EnrollmentRecordDetailViewFragment> create(
      Provider<EnrollmentServices> enrollmentServicesProvider) {
    return new EnrollmentRecordDetailViewFragment_MembersInjector(enrollmentServicesProvider);
  }

  @Override
  public void injectMembers(EnrollmentRecordDetailViewFragment instance) {
    injectEnrollmentServices(instance, enrollmentServicesProvider.get());
  }

  public static void injectEnrollmentServices(EnrollmentRecordDetailViewFragment instance,
      EnrollmentServices enrollmentServices) {
    // A direct field write, so the fragment's field must stay package-visible.
    instance.enrollmentServices = enrollmentServices;
  }
}

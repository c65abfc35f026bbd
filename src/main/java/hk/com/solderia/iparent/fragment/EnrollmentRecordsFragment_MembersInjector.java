/*
 * Fills the six dependencies of EnrollmentRecordsFragment: each Provider held here is asked for
 * its value in injectMembers, and the result is written straight into the fragment's matching
 * field by one of the static inject methods. create and the constructor only store the providers,
 * so nothing is resolved until injectMembers runs, and every call to it asks every provider again.
 * Because the static methods assign fields directly, the fragment's fields must be reachable from
 * this package and typed exactly as the generic types declared here.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;

import javax.inject.Provider;

/**
 * Holds one provider per injected field; the provider fields are final and set once, so an
 * instance always injects from the same sources.
 */
public final class EnrollmentRecordsFragment_MembersInjector implements MembersInjector<EnrollmentRecordsFragment> {
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<EnrollmentServices> enrollmentServicesProvider;

  private final Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  /**
   * The four type arguments must equal those of the fragment's resultHelper field, or the
   * assignment in injectResultHelper does not compile.
   */
  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider;

  public EnrollmentRecordsFragment_MembersInjector(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<EnrollmentServices> enrollmentServicesProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.enrollmentServicesProvider = enrollmentServicesProvider;
    this.subjectServiceProvider = subjectServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.resultHelperProvider = resultHelperProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor, and returns the interface type
   * so callers depend only on injectMembers.
   */
  public static MembersInjector<EnrollmentRecordsFragment> create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<EnrollmentServices> enrollmentServicesProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider) {
    return new EnrollmentRecordsFragment_MembersInjector(centerServiceProvider, languageServiceProvider, enrollmentServicesProvider, subjectServiceProvider, studentServiceProvider, resultHelperProvider);
  }

  @Override
  public void injectMembers(EnrollmentRecordsFragment instance) {
    injectCenterService(instance, centerServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectEnrollmentServices(instance, enrollmentServicesProvider.get());
    injectSubjectService(instance, subjectServiceProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
    injectResultHelper(instance, resultHelperProvider.get());
  }

  /**
   * Sets one field without touching the others, so it can be used on its own with a value obtained
   * elsewhere; it does no null check.
   */
  public static void injectCenterService(EnrollmentRecordsFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectLanguageService(EnrollmentRecordsFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectEnrollmentServices(EnrollmentRecordsFragment instance,
      EnrollmentServices enrollmentServices) {
    instance.enrollmentServices = enrollmentServices;
  }

  public static void injectSubjectService(EnrollmentRecordsFragment instance,
      SubjectService<iParentSubjectRecord, CenterRecord> subjectService) {
    instance.subjectService = subjectService;
  }

  public static void injectStudentService(EnrollmentRecordsFragment instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }

  public static void injectResultHelper(EnrollmentRecordsFragment instance,
      UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper) {
    instance.resultHelper = resultHelper;
  }
}

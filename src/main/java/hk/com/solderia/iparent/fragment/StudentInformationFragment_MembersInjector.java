/*
 * Sets five service fields of a StudentInformationFragment from Dagger providers: language,
 * center, student, subject and the update-local-data result helper. injectMembers asks each
 * provider for one instance and passes it to a static setter that writes the fragment's field
 * directly, so those fields must stay non-private and in this package. The fragment's onAttach
 * relies on these fields: it reads the locale from the language service and then calls init, which
 * uses the center, student and result-helper services. Every field must therefore be set before
 * that code runs.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.student.service.iParentStudentService;

import javax.inject.Provider;

/**
 * Keeps only providers, so each injectMembers call obtains its instances through get(), and
 * whether those are shared is decided by the providers' bindings.
 */
public final class StudentInformationFragment_MembersInjector implements MembersInjector<StudentInformationFragment> {
  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<iParentStudentService> studentServiceProvider;

  private final Provider<SubjectService<iParentSubjectRecord,CenterRecord>> subjectServiceProvider;

  /**
   * Its type arguments must match the fragment's resultHelper field exactly, since the setter
   * assigns it directly.
   */
  private final Provider<UpdateLocalDataResultHelper<CenterRecord,iParentUpdateLocalDataEvent,SplashScreenActivity,UpdateLocalDataRequestResponse>> resultHelperProvider;

  /**
   * Stores the five providers in the order given; the static create method passes them in this
   * same order.
   */
  public StudentInformationFragment_MembersInjector(
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<iParentStudentService> studentServiceProvider,
      Provider<SubjectService<iParentSubjectRecord,CenterRecord>> subjectServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord,iParentUpdateLocalDataEvent,SplashScreenActivity,UpdateLocalDataRequestResponse>> resultHelperProvider) {
    this.languageServiceProvider = languageServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.subjectServiceProvider = subjectServiceProvider;
    this.resultHelperProvider = resultHelperProvider;
  }

  public static MembersInjector<StudentInformationFragment> create(
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<iParentStudentService> studentServiceProvider,
      Provider<SubjectService<iParentSubjectRecord,CenterRecord>> subjectServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord,iParentUpdateLocalDataEvent,SplashScreenActivity,UpdateLocalDataRequestResponse>> resultHelperProvider) {
    return new StudentInformationFragment_MembersInjector(languageServiceProvider, centerServiceProvider, studentServiceProvider, subjectServiceProvider, resultHelperProvider);
  }

  /**
   * Sets the fields in the order language, center, student, subject, result helper. That is not
   * the fragment's declaration order, and no write here depends on another.
   */
  @Override
  public void injectMembers(StudentInformationFragment instance) {
    injectLanguageService(instance, languageServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
    injectSubjectService(instance, subjectServiceProvider.get());
    injectResultHelper(instance, resultHelperProvider.get());
  }

  /**
   * Each static setter can be used alone to set one field without an injector; it assigns the
   * argument as given, null included.
   */
  public static void injectLanguageService(StudentInformationFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectCenterService(StudentInformationFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectStudentService(StudentInformationFragment instance,
      iParentStudentService studentService) {
    instance.studentService = studentService;
  }

  public static void injectSubjectService(StudentInformationFragment instance,
      SubjectService<iParentSubjectRecord,CenterRecord> subjectService) {
    instance.subjectService = subjectService;
  }

  /**
   * The helper is typed to SplashScreenActivity, while the fragment passes its own activity field
   * when it subscribes through this helper.
   */
  public static void injectResultHelper(StudentInformationFragment instance,
      UpdateLocalDataResultHelper<CenterRecord,iParentUpdateLocalDataEvent,SplashScreenActivity,UpdateLocalDataRequestResponse> resultHelper) {
    instance.resultHelper = resultHelper;
  }
}

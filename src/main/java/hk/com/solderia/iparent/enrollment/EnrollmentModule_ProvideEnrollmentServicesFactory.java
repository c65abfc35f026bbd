/*
 * Implements Dagger's Factory for EnrollmentServices by holding one Provider for each parameter of
 * EnrollmentModule.provideEnrollmentServices. Each get() takes a value from all five providers,
 * passes them to the module method and rejects a null result. create builds the factory from the
 * providers, and the static provideEnrollmentServices runs the module method on instances that are
 * already built. The factory keeps no instance of its own, so every get() returns a newly built
 * EnrollmentServices.
 */
package hk.com.solderia.iparent.enrollment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;

import javax.inject.Provider;

public final class EnrollmentModule_ProvideEnrollmentServicesFactory implements Factory<EnrollmentServices> {
  /**
   * Providers are stored unresolved, so each dependency is fetched only when get() runs and not
   * when the factory is built.
   */
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> backendServerHttpCommunicationServiceProvider;

  /**
   * Only stores the providers and calls none of them; their order matches the module method's
   * parameters.
   */
  public EnrollmentModule_ProvideEnrollmentServicesFactory(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<BackendServerHttpCommunicationService> backendServerHttpCommunicationServiceProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.subjectServiceProvider = subjectServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.backendServerHttpCommunicationServiceProvider = backendServerHttpCommunicationServiceProvider;
  }

  @Override
  public EnrollmentServices get() {
    // The providers are called in parameter order before the module method runs, so a dependency
    // that fails to build stops the call before any EnrollmentServices is made.
    return provideEnrollmentServices(centerServiceProvider.get(), subjectServiceProvider.get(), studentServiceProvider.get(), languageServiceProvider.get(), backendServerHttpCommunicationServiceProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static EnrollmentModule_ProvideEnrollmentServicesFactory create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<BackendServerHttpCommunicationService> backendServerHttpCommunicationServiceProvider) {
    return new EnrollmentModule_ProvideEnrollmentServicesFactory(centerServiceProvider, subjectServiceProvider, studentServiceProvider, languageServiceProvider, backendServerHttpCommunicationServiceProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies get an EnrollmentServices without any
   * providers.
   */
  public static EnrollmentServices provideEnrollmentServices(
      CenterService<CenterRecord> centerService,
      SubjectService<iParentSubjectRecord, CenterRecord> subjectService,
      StudentService<ParentStudentRecord, CenterRecord> studentService,
      LanguageService languageService,
      BackendServerHttpCommunicationService backendServerHttpCommunicationService) {
    // checkNotNullFromProvides throws if the @Provides method returns null, because that method is
    // not marked @Nullable; the module method returns a new object, so this check passes.
    return Preconditions.checkNotNullFromProvides(EnrollmentModule.provideEnrollmentServices(centerService, subjectService, studentService, languageService, backendServerHttpCommunicationService));
  }
}

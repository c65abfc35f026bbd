/*
 * Sets the four injected fields of a ClassScheduleFilterFragment: services for students, centers,
 * class schedules and language. injectMembers calls get on each held Provider once per call and
 * passes the result to a matching static setter. Each setter writes the fragment's field directly,
 * so that field must stay visible within this package. The static setters can also be called on
 * their own to place a chosen value, such as a test double, without building the injector.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;

import javax.inject.Provider;

public final class ClassScheduleFilterFragment_MembersInjector implements MembersInjector<ClassScheduleFilterFragment> {
  /**
   * The StudentService type arguments here are the same two as in the splash screen injector, so
   * both fragments can draw from providers of one type.
   */
  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<ClassScheduleService> classScheduleServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  /**
   * Only stores references; none of the providers is called until injectMembers.
   */
  public ClassScheduleFilterFragment_MembersInjector(
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<ClassScheduleService> classScheduleServiceProvider,
      Provider<LanguageService> languageServiceProvider) {
    this.studentServiceProvider = studentServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.classScheduleServiceProvider = classScheduleServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
  }

  public static MembersInjector<ClassScheduleFilterFragment> create(
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<ClassScheduleService> classScheduleServiceProvider,
      Provider<LanguageService> languageServiceProvider) {
    // Passes the providers through in the same order the constructor takes them.
    return new ClassScheduleFilterFragment_MembersInjector(
        studentServiceProvider,
        centerServiceProvider,
        classScheduleServiceProvider,
        languageServiceProvider);
  }

  @Override
  public void injectMembers(ClassScheduleFilterFragment instance) {
    // Fields are set in this order; if a get throws partway, the earlier fields keep their new
    // values and the later ones are left as they were.
    injectStudentService(instance, studentServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectClassScheduleService(instance, classScheduleServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
  }

  public static void injectStudentService(ClassScheduleFilterFragment instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }

  public static void injectCenterService(ClassScheduleFilterFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectClassScheduleService(ClassScheduleFilterFragment instance,
      ClassScheduleService classScheduleService) {
    // A plain field write, so a null from the provider is stored as is.
    instance.classScheduleService = classScheduleService;
  }

  public static void injectLanguageService(ClassScheduleFilterFragment instance,
      LanguageService languageService) {
    // The last field set, so it changes only after the other three have been written.
    instance.languageService = languageService;
  }
}

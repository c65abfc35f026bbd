/*
 * Injects AttendanceActivity's dependencies by holding one Provider per dependency and, in
 * injectMembers, drawing a value from each and writing it into the activity. The base-class
 * injector sets the dispatching Android injector first. The three static helpers then assign
 * languageService, localization and studentService directly, and each can also be called alone to
 * set a single field.
 */
package hk.com.solderia.iparent.attendance.activies;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.StudentService;

import javax.inject.Provider;

public final class AttendanceActivity_MembersInjector implements MembersInjector<AttendanceActivity> {
  /**
   * Each provider is asked for a value on every injectMembers call, so whether the activity gets a
   * shared or a fresh instance depends on how the provider is bound.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  public AttendanceActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.localizationProvider = localizationProvider;
    this.studentServiceProvider = studentServiceProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same four providers.
   */
  public static MembersInjector<AttendanceActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider) {
    return new AttendanceActivity_MembersInjector(dispatchingAndroidInjectorProvider, languageServiceProvider, localizationProvider, studentServiceProvider);
  }

  @Override
  public void injectMembers(AttendanceActivity instance) {
    // The inherited field goes first through the base class's own injector, then this class's
    // fields in declaration order.
    AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
  }

  public static void injectLanguageService(AttendanceActivity instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectLocalization(AttendanceActivity instance, ILocalization localization) {
    instance.localization = localization;
  }

  public static void injectStudentService(AttendanceActivity instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }
}

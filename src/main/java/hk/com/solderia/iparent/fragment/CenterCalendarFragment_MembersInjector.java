/*
 * Sets the four injected fields of CenterCalendarFragment. The constructor stores one provider per
 * dependency. injectMembers draws a value from each provider in turn, and static per-field setters
 * write the values into the fragment, so the class keeps no state beyond its providers.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.calendar.services.StudentCalendarService;

import javax.inject.Provider;

/**
 * Sets the fragment's injected fields by direct assignment, so those fields must stay non-private.
 */
public final class CenterCalendarFragment_MembersInjector implements MembersInjector<CenterCalendarFragment> {
  /**
   * Held as Provider, so nothing is created until injectMembers runs.
   */
  private final Provider<StudentCalendarService> studentCalendarServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  /**
   * The generic type must match the fragment's field exactly, CenterService<CenterRecord>, for the
   * assignment to compile.
   */
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  public CenterCalendarFragment_MembersInjector(
      Provider<StudentCalendarService> studentCalendarServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.studentCalendarServiceProvider = studentCalendarServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  /**
   * Static equivalent of the constructor. Argument order follows the field order above.
   */
  public static MembersInjector<CenterCalendarFragment> create(
      Provider<StudentCalendarService> studentCalendarServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new CenterCalendarFragment_MembersInjector(studentCalendarServiceProvider, languageServiceProvider, centerServiceProvider, systemInfoServiceProvider);
  }

  /**
   * Runs once per fragment instance it is called with. Each call asks every provider again, so a
   * provider that is not scoped yields new objects for each fragment.
   */
  @Override
  public void injectMembers(CenterCalendarFragment instance) {
    // The order is fixed. An exception from one get() leaves the remaining fields unassigned.
    injectStudentCalendarService(instance, studentCalendarServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
  }

  /**
   * Writes the field directly, without any check. Tests or other code can call it with a ready
   * value and skip the providers.
   */
  public static void injectStudentCalendarService(CenterCalendarFragment instance,
      StudentCalendarService studentCalendarService) {
    instance.studentCalendarService = studentCalendarService;
  }

  public static void injectLanguageService(CenterCalendarFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectCenterService(CenterCalendarFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectSystemInfoService(CenterCalendarFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }
}

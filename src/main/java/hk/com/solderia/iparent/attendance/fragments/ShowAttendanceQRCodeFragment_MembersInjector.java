/*
 * Fills the language and student service fields of an existing ShowAttendanceQRCodeFragment. It
 * holds two providers, and injectMembers resolves them in order, language first, then student.
 * Each result goes through a static setter that assigns the fragment's field directly.
 */
package hk.com.solderia.iparent.attendance.fragments;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.StudentService;

import javax.inject.Provider;

public final class ShowAttendanceQRCodeFragment_MembersInjector implements MembersInjector<ShowAttendanceQRCodeFragment> {
  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  public ShowAttendanceQRCodeFragment_MembersInjector(
      Provider<LanguageService> languageServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider) {
    this.languageServiceProvider = languageServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
  }

  public static MembersInjector<ShowAttendanceQRCodeFragment> create(
      Provider<LanguageService> languageServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider) {
    return new ShowAttendanceQRCodeFragment_MembersInjector(languageServiceProvider, studentServiceProvider);
  }

  /**
   * Every call asks both providers again; if the language provider throws, the student field is
   * left as it was.
   */
  @Override
  public void injectMembers(ShowAttendanceQRCodeFragment instance) {
    injectLanguageService(instance, languageServiceProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
  }

  /**
   * Overwrites the field with no null check and can be called on its own, outside injectMembers.
   */
  public static void injectLanguageService(ShowAttendanceQRCodeFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectStudentService(ShowAttendanceQRCodeFragment instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }
}

/*
 * Fills the injectable fields of an existing CameraScanCodeFragment from seven providers. The
 * constructor or create stores one provider per dependency without resolving it. injectMembers
 * then calls get on each provider in a fixed order and passes the result to a static setter, which
 * writes the fragment's field directly. That direct write only works while those fields stay
 * visible within this package. Because get runs on every injection, whether two fragments share a
 * service depends on how each provider is scoped, not on this class.
 */
package hk.com.solderia.iparent.attendance.fragments;

import dagger.MembersInjector;

import hk.com.solderia.backend.attendance.services.CheckInService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.backend.util.DebugUtils;

import javax.inject.Provider;

/**
 * Implements MembersInjector because the fragment already exists when it is injected; this class
 * sets fields on it rather than building a new one.
 */
public final class CameraScanCodeFragment_MembersInjector implements MembersInjector<CameraScanCodeFragment> {
  /**
   * Like every provider field here, it is only resolved inside injectMembers, so building this
   * injector does not create any service.
   */
  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider;

  private final Provider<CheckInService<CenterRecord, ParentStudentRecord>> checkInServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<DebugUtils> debugUtilsProvider;

  /**
   * Stores the providers as given, with no null check; a null provider fails only later, when
   * injectMembers calls get on it.
   */
  public CameraScanCodeFragment_MembersInjector(
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<CheckInService<CenterRecord, ParentStudentRecord>> checkInServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<DebugUtils> debugUtilsProvider) {
    this.communicationServiceProvider = communicationServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.subjectServiceProvider = subjectServiceProvider;
    this.checkInServiceProvider = checkInServiceProvider;
    this.localizationProvider = localizationProvider;
    this.debugUtilsProvider = debugUtilsProvider;
  }

  /**
   * Does the same as the constructor but returns the result typed as the MembersInjector
   * interface, so callers need not name this class.
   */
  public static MembersInjector<CameraScanCodeFragment> create(
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<CheckInService<CenterRecord, ParentStudentRecord>> checkInServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<DebugUtils> debugUtilsProvider) {
    return new CameraScanCodeFragment_MembersInjector(
        communicationServiceProvider,
        centerServiceProvider,
        studentServiceProvider,
        subjectServiceProvider,
        checkInServiceProvider,
        localizationProvider,
        debugUtilsProvider);
  }

  /**
   * Each call resolves all seven providers again, in this order: communication, center, student,
   * subject, check-in, localization, debug. If one get throws, the fields before it are already
   * set and the fields after it keep their old values.
   */
  @Override
  public void injectMembers(CameraScanCodeFragment instance) {
    injectCommunicationService(instance, communicationServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
    injectSubjectService(instance, subjectServiceProvider.get());
    injectCheckInService(instance, checkInServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectDebugUtils(instance, debugUtilsProvider.get());
  }

  /**
   * Each static setter can also be called on its own to set one field. It overwrites any earlier
   * value and does no null check.
   */
  public static void injectCommunicationService(CameraScanCodeFragment instance,
      BackendServerHttpCommunicationService communicationService) {
    instance.communicationService = communicationService;
  }

  public static void injectCenterService(CameraScanCodeFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectStudentService(CameraScanCodeFragment instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }

  public static void injectSubjectService(CameraScanCodeFragment instance,
      SubjectService<iParentSubjectRecord, CenterRecord> subjectService) {
    instance.subjectService = subjectService;
  }

  public static void injectCheckInService(CameraScanCodeFragment instance,
      CheckInService<CenterRecord, ParentStudentRecord> checkInService) {
    // The check-in service written here comes from a provider, so with an unscoped binding each
    // fragment gets its own instance.
    instance.checkInService = checkInService;
  }

  public static void injectLocalization(CameraScanCodeFragment instance,
      ILocalization localization) {
    instance.localization = localization;
  }

  /**
   * Debug utilities are injected last, so a failure in any earlier provider leaves this field
   * untouched.
   */
  public static void injectDebugUtils(CameraScanCodeFragment instance, DebugUtils debugUtils) {
    instance.debugUtils = debugUtils;
  }
}

/*
 * Sets the twelve injected fields of a ClassScheduleFragment from twelve Providers held by the
 * injector. Among them are services for backend communication, class schedules, self makeup,
 * calendars, students, subjects, centers, system info, localization and attendance nature, plus
 * the update result helper. injectMembers fetches one value from each provider in the order the
 * constructor lists them. Each value goes to a static setter that assigns it straight into the
 * fragment, so every injected field must stay visible within this package. The static setters can
 * be used alone to replace a single field without touching the rest.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.AttendanceNatureService;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.calendar.services.StudentCalendarService;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;
import hk.com.solderia.iparent.classschedule.makeup.services.SelfMakeupServerService;

import javax.inject.Provider;

/**
 * The injector keeps no state besides the twelve providers and never changes them after
 * construction.
 */
public final class ClassScheduleFragment_MembersInjector implements MembersInjector<ClassScheduleFragment> {
  /**
   * Fetched first in injectMembers, so this field is written before any other.
   */
  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<ClassScheduleService> classScheduleServiceProvider;

  private final Provider<SelfMakeupServerService> selfMakeupServerServiceProvider;

  private final Provider<StudentCalendarService> studentCalendarServiceProvider;

  /**
   * These type arguments are the same four used by the splash screen injector's
   * resultHandlerProvider, so both fragments can take the same kind of helper.
   */
  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  /**
   * Typed on iParentSubjectRecord and CenterRecord; the fragment's subjectService field must use
   * the same arguments, or injectSubjectService will not compile.
   */
  private final Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<AttendanceNatureService<CenterRecord>> attendanceNatureServiceProvider;

  private final Provider<CalendarService<CenterRecord>> calendarServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  /**
   * Parameter order matters to callers: create and any direct caller must pass the twelve
   * providers in this order.
   */
  public ClassScheduleFragment_MembersInjector(
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<ClassScheduleService> classScheduleServiceProvider,
      Provider<SelfMakeupServerService> selfMakeupServerServiceProvider,
      Provider<StudentCalendarService> studentCalendarServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<AttendanceNatureService<CenterRecord>> attendanceNatureServiceProvider,
      Provider<CalendarService<CenterRecord>> calendarServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    // Only references are stored; no provider is called while the injector is being built.
    this.communicationServiceProvider = communicationServiceProvider;
    this.classScheduleServiceProvider = classScheduleServiceProvider;
    this.selfMakeupServerServiceProvider = selfMakeupServerServiceProvider;
    this.studentCalendarServiceProvider = studentCalendarServiceProvider;
    this.resultHelperProvider = resultHelperProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.subjectServiceProvider = subjectServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.localizationProvider = localizationProvider;
    this.attendanceNatureServiceProvider = attendanceNatureServiceProvider;
    this.calendarServiceProvider = calendarServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
  }

  /**
   * Returns the same injector the constructor would, typed as MembersInjector so callers need not
   * name this class.
   */
  public static MembersInjector<ClassScheduleFragment> create(
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<ClassScheduleService> classScheduleServiceProvider,
      Provider<SelfMakeupServerService> selfMakeupServerServiceProvider,
      Provider<StudentCalendarService> studentCalendarServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<AttendanceNatureService<CenterRecord>> attendanceNatureServiceProvider,
      Provider<CalendarService<CenterRecord>> calendarServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    // Hands the twelve providers on in the constructor's order.
    return new ClassScheduleFragment_MembersInjector(
        communicationServiceProvider,
        classScheduleServiceProvider,
        selfMakeupServerServiceProvider,
        studentCalendarServiceProvider,
        resultHelperProvider,
        studentServiceProvider,
        subjectServiceProvider,
        systemInfoServiceProvider,
        localizationProvider,
        attendanceNatureServiceProvider,
        calendarServiceProvider,
        centerServiceProvider);
  }

  @Override
  public void injectMembers(ClassScheduleFragment instance) {
    // Twelve fetches run one after another; if any get throws, the fields before it are already
    // set and the rest keep their old values.
    injectCommunicationService(instance, communicationServiceProvider.get());
    injectClassScheduleService(instance, classScheduleServiceProvider.get());
    injectSelfMakeupServerService(instance, selfMakeupServerServiceProvider.get());
    injectStudentCalendarService(instance, studentCalendarServiceProvider.get());
    // The helper is set fifth, after the communication, schedule, self makeup and student calendar
    // services.
    injectResultHelper(instance, resultHelperProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
    injectSubjectService(instance, subjectServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectAttendanceNatureService(instance, attendanceNatureServiceProvider.get());
    injectCalendarService(instance, calendarServiceProvider.get());
    // The center service is written last, so it changes only after all the other fields are in
    // place.
    injectCenterService(instance, centerServiceProvider.get());
  }

  public static void injectCommunicationService(ClassScheduleFragment instance,
      BackendServerHttpCommunicationService communicationService) {
    // A plain field write; a null value is stored without any check.
    instance.communicationService = communicationService;
  }

  public static void injectClassScheduleService(ClassScheduleFragment instance,
      ClassScheduleService classScheduleService) {
    instance.classScheduleService = classScheduleService;
  }

  public static void injectSelfMakeupServerService(ClassScheduleFragment instance,
      SelfMakeupServerService selfMakeupServerService) {
    instance.selfMakeupServerService = selfMakeupServerService;
  }

  public static void injectStudentCalendarService(ClassScheduleFragment instance,
      StudentCalendarService studentCalendarService) {
    instance.studentCalendarService = studentCalendarService;
  }

  public static void injectResultHelper(ClassScheduleFragment instance,
      UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper) {
    // Replaces only this field; the fragment's other services stay as they were.
    instance.resultHelper = resultHelper;
  }

  public static void injectStudentService(ClassScheduleFragment instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }

  public static void injectSubjectService(ClassScheduleFragment instance,
      SubjectService<iParentSubjectRecord, CenterRecord> subjectService) {
    instance.subjectService = subjectService;
  }

  public static void injectSystemInfoService(ClassScheduleFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }

  public static void injectLocalization(ClassScheduleFragment instance,
      ILocalization localization) {
    // Localization comes from its own provider, separate from any other service injected here.
    instance.localization = localization;
  }

  public static void injectAttendanceNatureService(ClassScheduleFragment instance,
      AttendanceNatureService<CenterRecord> attendanceNatureService) {
    instance.attendanceNatureService = attendanceNatureService;
  }

  public static void injectCalendarService(ClassScheduleFragment instance,
      CalendarService<CenterRecord> calendarService) {
    instance.calendarService = calendarService;
  }

  public static void injectCenterService(ClassScheduleFragment instance,
      CenterService<CenterRecord> centerService) {
    // Like the other static setters, this one can be called without an injector to place a chosen
    // value.
    instance.centerService = centerService;
  }
}

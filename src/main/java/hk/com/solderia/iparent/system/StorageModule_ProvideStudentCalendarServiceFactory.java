/*
 * Assembles the StudentCalendarService from center, calendar, class schedule and backend
 * communication services and passes them to StorageModule.provideStudentCalendarService. The
 * result type and ClassScheduleService come from iparent packages, while the other inputs are
 * backend services typed to CenterRecord. Providers are stored on construction and resolved in
 * parameter order only when get() is called, and the static helper rejects a null result.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.calendar.services.StudentCalendarService;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;

import javax.inject.Provider;

public final class StorageModule_ProvideStudentCalendarServiceFactory implements Factory<StudentCalendarService> {
  private final StorageModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<CalendarService<CenterRecord>> calendarServiceProvider;

  /**
   * This provider is not parameterised by CenterRecord, unlike the center and calendar services
   * beside it.
   */
  private final Provider<ClassScheduleService> classScheduleServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public StorageModule_ProvideStudentCalendarServiceFactory(StorageModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CalendarService<CenterRecord>> calendarServiceProvider,
      Provider<ClassScheduleService> classScheduleServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.calendarServiceProvider = calendarServiceProvider;
    this.classScheduleServiceProvider = classScheduleServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public StudentCalendarService get() {
    // Four lookups are made per call, left to right. If the class schedule provider throws, the
    // communication provider is never asked.
    return provideStudentCalendarService(module, centerServiceProvider.get(), calendarServiceProvider.get(), classScheduleServiceProvider.get(), communicationServiceProvider.get());
  }

  public static StorageModule_ProvideStudentCalendarServiceFactory create(StorageModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CalendarService<CenterRecord>> calendarServiceProvider,
      Provider<ClassScheduleService> classScheduleServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    // create() is just the constructor call and adds no checks or caching.
    return new StorageModule_ProvideStudentCalendarServiceFactory(module, centerServiceProvider, calendarServiceProvider, classScheduleServiceProvider, communicationServiceProvider);
  }

  public static StudentCalendarService provideStudentCalendarService(StorageModule instance,
      CenterService<CenterRecord> centerService,
      CalendarService<CenterRecord> calendarService,
      ClassScheduleService classScheduleService,
      BackendServerHttpCommunicationService communicationService) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStudentCalendarService(centerService, calendarService, classScheduleService, communicationService));
  }
}

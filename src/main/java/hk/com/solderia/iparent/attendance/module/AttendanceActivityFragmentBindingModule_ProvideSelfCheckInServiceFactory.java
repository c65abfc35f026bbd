/*
 * Builds the check-in service from five dependency providers by calling the module's
 * provideSelfCheckInService. Other code either constructs this factory or gets it through create.
 * On each get it resolves all five providers and passes the results to the static
 * provideSelfCheckInService, which calls the module method and rejects a null result. The factory
 * caches nothing, so every get returns a new service.
 */
package hk.com.solderia.iparent.attendance.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.attendance.services.CheckInService;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so components treat it as a Provider of the check-in service.
 */
public final class AttendanceActivityFragmentBindingModule_ProvideSelfCheckInServiceFactory implements Factory<CheckInService<CenterRecord, ParentStudentRecord>> {
  /**
   * The five provider fields are resolved only inside get, never at construction.
   */
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  /**
   * Stores the providers unchanged and without null checks.
   */
  public AttendanceActivityFragmentBindingModule_ProvideSelfCheckInServiceFactory(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  /**
   * Resolves the providers in parameter order: center, student, communication, account, system
   * info. A provider that throws stops the build before the module method runs.
   */
  @Override
  public CheckInService<CenterRecord, ParentStudentRecord> get() {
    return provideSelfCheckInService(centerServiceProvider.get(), studentServiceProvider.get(), communicationServiceProvider.get(), accountServiceProvider.get(), systemInfoServiceProvider.get());
  }

  /**
   * Same as the constructor; kept as a static entry point.
   */
  public static AttendanceActivityFragmentBindingModule_ProvideSelfCheckInServiceFactory create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new AttendanceActivityFragmentBindingModule_ProvideSelfCheckInServiceFactory(centerServiceProvider, studentServiceProvider, communicationServiceProvider, accountServiceProvider, systemInfoServiceProvider);
  }

  /**
   * Lets callers that already hold the five services build one directly, skipping the providers.
   */
  public static CheckInService<CenterRecord, ParentStudentRecord> provideSelfCheckInService(
      CenterService<CenterRecord> centerService,
      StudentService<ParentStudentRecord, CenterRecord> studentService,
      BackendServerHttpCommunicationService communicationService,
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      SystemInfoService systemInfoService) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null. The
    // module method shown always returns a new object, so for now this check always passes.
    return Preconditions.checkNotNullFromProvides(AttendanceActivityFragmentBindingModule.provideSelfCheckInService(centerService, studentService, communicationService, accountService, systemInfoService));
  }
}

/*
 * Supplies the AttendanceNatureService<CenterRecord> built by
 * StorageModule.provideAttendanceNatureService from a LeaveNatureRepository, a SystemInfoService
 * and a Subject of AccountService.Status. The constructor only stores the module and the three
 * providers; none of them is resolved until get() runs. Each get() resolves all three and builds
 * through the static method, which throws NullPointerException if the module returns null.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.LeaveNatureRepository;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.AttendanceNatureService;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class StorageModule_ProvideAttendanceNatureServiceFactory implements Factory<AttendanceNatureService<CenterRecord>> {
  private final StorageModule module;

  private final Provider<LeaveNatureRepository> leaveNatureRepositoryProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  /**
   * The calendar, center and center setting factories in this package take a provider of the same
   * Subject type. Those services receive one shared status stream only if that provider returns
   * one instance.
   */
  private final Provider<Subject<AccountService.Status>> accountStatusSubjectProvider;

  public StorageModule_ProvideAttendanceNatureServiceFactory(StorageModule module,
      Provider<LeaveNatureRepository> leaveNatureRepositoryProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    this.module = module;
    this.leaveNatureRepositoryProvider = leaveNatureRepositoryProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.accountStatusSubjectProvider = accountStatusSubjectProvider;
  }

  @Override
  public AttendanceNatureService<CenterRecord> get() {
    // The providers are resolved in the order repository, system info, status subject. A provider
    // that throws stops construction before the module is called.
    return provideAttendanceNatureService(module, leaveNatureRepositoryProvider.get(), systemInfoServiceProvider.get(), accountStatusSubjectProvider.get());
  }

  public static StorageModule_ProvideAttendanceNatureServiceFactory create(StorageModule module,
      Provider<LeaveNatureRepository> leaveNatureRepositoryProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    return new StorageModule_ProvideAttendanceNatureServiceFactory(module, leaveNatureRepositoryProvider, systemInfoServiceProvider, accountStatusSubjectProvider);
  }

  public static AttendanceNatureService<CenterRecord> provideAttendanceNatureService(StorageModule instance,
      LeaveNatureRepository leaveNatureRepository,
      SystemInfoService systemInfoService,
      Subject<AccountService.Status> accountStatusSubject) {
    // The static method can be called directly with ready-made arguments and applies the same null
    // check as get().
    return Preconditions.checkNotNullFromProvides(instance.provideAttendanceNatureService(leaveNatureRepository, systemInfoService, accountStatusSubject));
  }
}

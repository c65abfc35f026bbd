/*
 * Builds the iParentUpdateLocalDataServices object for Dagger by collecting eight dependencies and
 * passing them, with BackendUpdateModule, to the module's provide method. Creating the factory, by
 * constructor or create(), only stores the module and the providers and resolves nothing. Each
 * get() resolves every provider and calls the static provideIParentUpdateLocalDataServices. That
 * static method holds the null check, so code that already has the dependencies can call it
 * directly and still get the same guarantee.
 */
package hk.com.solderia.iparent.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.student.service.iParentStudentService;

import java.util.Set;

import javax.inject.Provider;

public final class BackendUpdateModule_ProvideIParentUpdateLocalDataServicesFactory implements Factory<iParentUpdateLocalDataServices> {
  /**
   * The module instance whose provide method does the actual construction; the factory never
   * builds the services object itself.
   */
  private final BackendUpdateModule module;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<LastUpdateTimeRepository> lastUpdateTimeRepositoryProvider;

  private final Provider<iParentStudentService> parentStudentServiceProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  /**
   * Yields the whole Set of Handler objects in one call, so the services object receives whatever
   * set this provider returns at the moment get() runs.
   */
  private final Provider<Set<Handler>> handlersProvider;

  public BackendUpdateModule_ProvideIParentUpdateLocalDataServicesFactory(BackendUpdateModule module,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<LastUpdateTimeRepository> lastUpdateTimeRepositoryProvider,
      Provider<iParentStudentService> parentStudentServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<Set<Handler>> handlersProvider) {
    this.module = module;
    this.communicationServiceProvider = communicationServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.lastUpdateTimeRepositoryProvider = lastUpdateTimeRepositoryProvider;
    this.parentStudentServiceProvider = parentStudentServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.handlersProvider = handlersProvider;
  }

  @Override
  public iParentUpdateLocalDataServices get() {
    // Providers are resolved here at call time rather than in the constructor, so building the
    // factory never forces any dependency to exist. A second get() resolves all eight again, and
    // whether that yields new objects depends on how each provider is bound.
    return provideIParentUpdateLocalDataServices(module, communicationServiceProvider.get(), systemInfoServiceProvider.get(), centerServiceProvider.get(), accountServiceProvider.get(), lastUpdateTimeRepositoryProvider.get(), parentStudentServiceProvider.get(), settingRepositoryProvider.get(), handlersProvider.get());
  }

  /**
   * Static counterpart of the constructor; the providers stay unresolved until get().
   */
  public static BackendUpdateModule_ProvideIParentUpdateLocalDataServicesFactory create(BackendUpdateModule module,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<LastUpdateTimeRepository> lastUpdateTimeRepositoryProvider,
      Provider<iParentStudentService> parentStudentServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<Set<Handler>> handlersProvider) {
    return new BackendUpdateModule_ProvideIParentUpdateLocalDataServicesFactory(module, communicationServiceProvider, systemInfoServiceProvider, centerServiceProvider, accountServiceProvider, lastUpdateTimeRepositoryProvider, parentStudentServiceProvider, settingRepositoryProvider, handlersProvider);
  }

  public static iParentUpdateLocalDataServices provideIParentUpdateLocalDataServices(BackendUpdateModule instance,
      BackendServerHttpCommunicationService communicationService,
      SystemInfoService systemInfoService,
      CenterService<CenterRecord> centerService,
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      LastUpdateTimeRepository lastUpdateTimeRepository,
      iParentStudentService parentStudentService,
      SettingRepository settingRepository,
      Set<Handler> handlers) {
    // Throws NullPointerException if the module returns null, so no consumer of this binding
    // receives a null services object.
    return Preconditions.checkNotNullFromProvides(instance.provideIParentUpdateLocalDataServices(communicationService, systemInfoService, centerService, accountService, lastUpdateTimeRepository, parentStudentService, settingRepository, handlers));
  }
}

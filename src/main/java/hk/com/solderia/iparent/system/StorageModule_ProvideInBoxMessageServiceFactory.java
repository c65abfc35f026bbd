/*
 * Builds the inbox message service for CenterRecord from a center service, an account service and
 * the backend communication service, which it hands to StorageModule.provideInBoxMessageService.
 * The constructor and create() only store references, and no dependency is resolved until get()
 * runs. The static provide method can also be called directly with instances that are already
 * resolved, and it applies the same null check.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.message.service.InboxMessageService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

public final class StorageModule_ProvideInBoxMessageServiceFactory implements Factory<InboxMessageService<CenterRecord>> {
  private final StorageModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  /**
   * Typed to CenterRecord and ParentStudentRecord, and the module method must accept exactly this
   * parameterisation for the call to compile.
   */
  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public StorageModule_ProvideInBoxMessageServiceFactory(StorageModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public InboxMessageService<CenterRecord> get() {
    // Java evaluates arguments left to right, so the center, account and communication providers
    // are queried in that order, and an exception from an earlier provider means the later ones
    // are never resolved.
    return provideInBoxMessageService(module, centerServiceProvider.get(), accountServiceProvider.get(), communicationServiceProvider.get());
  }

  public static StorageModule_ProvideInBoxMessageServiceFactory create(StorageModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    // create() only calls the constructor and checks no argument, so a null provider shows up only
    // when get() dereferences it.
    return new StorageModule_ProvideInBoxMessageServiceFactory(module, centerServiceProvider, accountServiceProvider, communicationServiceProvider);
  }

  public static InboxMessageService<CenterRecord> provideInBoxMessageService(StorageModule instance,
      CenterService<CenterRecord> centerService,
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      BackendServerHttpCommunicationService communicationService) {
    // A null from the module method fails here with a NullPointerException and is never handed on
    // to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideInBoxMessageService(centerService, accountService, communicationService));
  }
}

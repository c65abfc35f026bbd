/*
 * Creates the outbox message service for CenterRecord by combining center, account, language and
 * backend communication services with a PdfiumCore instance. Each dependency arrives through its
 * own Provider, which is stored at construction and resolved only inside get(). get() passes the
 * five resolved objects in a fixed order to the static helper, which calls
 * StorageModule.provideOutboxMessageService and rejects a null result.
 */
package hk.com.solderia.iparent.system;

import com.shockwave.pdfium.PdfiumCore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.message.service.OutboxMessageService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

public final class StorageModule_ProvideOutboxMessageServiceFactory implements Factory<OutboxMessageService<CenterRecord>> {
  private final StorageModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  /**
   * PdfiumCore comes from the Pdfium Android library and is passed through as it is; this class
   * makes no call on it.
   */
  private final Provider<PdfiumCore> coreProvider;

  public StorageModule_ProvideOutboxMessageServiceFactory(StorageModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<PdfiumCore> coreProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public OutboxMessageService<CenterRecord> get() {
    // Five provider lookups happen on every call, in argument order. If any provider throws,
    // construction stops and no service is returned.
    return provideOutboxMessageService(module, centerServiceProvider.get(), accountServiceProvider.get(), languageServiceProvider.get(), communicationServiceProvider.get(), coreProvider.get());
  }

  public static StorageModule_ProvideOutboxMessageServiceFactory create(StorageModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<PdfiumCore> coreProvider) {
    // Like the constructor, this checks none of the six arguments, so a null provider is noticed
    // only at the first get().
    return new StorageModule_ProvideOutboxMessageServiceFactory(module, centerServiceProvider, accountServiceProvider, languageServiceProvider, communicationServiceProvider, coreProvider);
  }

  /**
   * The parameters are forwarded by position to the module method, so their order here has to
   * match that method's signature.
   */
  public static OutboxMessageService<CenterRecord> provideOutboxMessageService(StorageModule instance,
      CenterService<CenterRecord> centerService,
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      LanguageService languageService,
      BackendServerHttpCommunicationService communicationService,
      PdfiumCore core) {
    // A null outbox service is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideOutboxMessageService(centerService, accountService, languageService, communicationService, core));
  }
}

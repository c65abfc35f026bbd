/*
 * Supplies the photo service for CenterRecord by resolving account, center, localization and
 * backend communication dependencies and passing them to StorageModule.providePhotoService. It
 * takes the ILocalization interface where the message factories take LanguageService. The
 * constructor only stores providers, get() resolves them, and the static helper makes the module
 * call and then the null check.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.photos.service.PhotoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

public final class StorageModule_ProvidePhotoServiceFactory implements Factory<PhotoService<CenterRecord>> {
  private final StorageModule module;

  /**
   * The account provider is declared before the center provider to follow the module method's
   * parameter order, which is the reverse of the inbox and outbox factories, where center comes
   * first.
   */
  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public StorageModule_ProvidePhotoServiceFactory(StorageModule module,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.module = module;
    this.accountServiceProvider = accountServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.localizationProvider = localizationProvider;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public PhotoService<CenterRecord> get() {
    // Every call resolves all four providers again and invokes the module again, and this factory
    // keeps no instance.
    return providePhotoService(module, accountServiceProvider.get(), centerServiceProvider.get(), localizationProvider.get(), communicationServiceProvider.get());
  }

  public static StorageModule_ProvidePhotoServiceFactory create(StorageModule module,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    // create() forwards the providers unchanged and validates none of them, so a null provider
    // fails only when get() runs.
    return new StorageModule_ProvidePhotoServiceFactory(module, accountServiceProvider, centerServiceProvider, localizationProvider, communicationServiceProvider);
  }

  public static PhotoService<CenterRecord> providePhotoService(StorageModule instance,
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      CenterService<CenterRecord> centerService,
      ILocalization localization,
      BackendServerHttpCommunicationService communicationService) {
    // If the module returns null, checkNotNullFromProvides throws here, before the photo service
    // reaches any injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePhotoService(accountService, centerService, localization, communicationService));
  }
}

/*
 * Produces the UpdateLocalDataResultHelper for center records, iParent update events, the splash
 * screen activity and update request responses. It stores BackendUpdateModule and five providers.
 * get() resolves them and passes them through the static provideUpdateLocalDataResultHelper, which
 * calls the module and rejects a null result. Because the iParentUpdateLocalDataServices argument
 * arrives through a provider, the graph must hold a binding for that type before this helper can
 * be built.
 */
package hk.com.solderia.iparent.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.activity.SplashScreenActivity;

import javax.inject.Provider;

/**
 * The four type arguments fix what the helper works on. Changing one means changing get(), the
 * static method and the module method together, since all three spell out the same parameterised
 * type.
 */
public final class BackendUpdateModule_ProvideUpdateLocalDataResultHelperFactory implements Factory<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> {
  private final BackendUpdateModule module;

  private final Provider<LanguageService> languageServiceProvider;

  /**
   * Source of the local-data services object the helper is built with. It is resolved again on
   * each get() rather than cached here.
   */
  private final Provider<iParentUpdateLocalDataServices> localDataServiceProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  /**
   * Supplies the application object handed to the module, so building the helper requires the
   * application to be bound in the graph.
   */
  private final Provider<IParentApplication> applicationProvider;

  public BackendUpdateModule_ProvideUpdateLocalDataResultHelperFactory(BackendUpdateModule module,
      Provider<LanguageService> languageServiceProvider,
      Provider<iParentUpdateLocalDataServices> localDataServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<IParentApplication> applicationProvider) {
    this.module = module;
    this.languageServiceProvider = languageServiceProvider;
    this.localDataServiceProvider = localDataServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> get() {
    // All five providers are resolved on every call, in field order, and passed with the module to
    // the static method. No result is cached by this factory.
    return provideUpdateLocalDataResultHelper(module, languageServiceProvider.get(), localDataServiceProvider.get(), accountServiceProvider.get(), centerServiceProvider.get(), applicationProvider.get());
  }

  /**
   * Equivalent to the constructor; nothing is resolved until get().
   */
  public static BackendUpdateModule_ProvideUpdateLocalDataResultHelperFactory create(BackendUpdateModule module,
      Provider<LanguageService> languageServiceProvider,
      Provider<iParentUpdateLocalDataServices> localDataServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<IParentApplication> applicationProvider) {
    return new BackendUpdateModule_ProvideUpdateLocalDataResultHelperFactory(module, languageServiceProvider, localDataServiceProvider, accountServiceProvider, centerServiceProvider, applicationProvider);
  }

  public static UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> provideUpdateLocalDataResultHelper(BackendUpdateModule instance,
      LanguageService languageService,
      iParentUpdateLocalDataServices localDataService,
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      CenterService<CenterRecord> centerService,
      IParentApplication application) {
    // Throws NullPointerException if the module hands back null, so the graph never supplies a
    // null helper.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateLocalDataResultHelper(languageService, localDataService, accountService, centerService, application));
  }
}

/*
 * Provides the account, user-info, PDF, image-loading and disclaimer services as singletons and
 * also brings in StorageModule's bindings. The services build on one another: UserInfoService
 * feeds AccountService, AccountService and the shared status subject feed the disclaimer service,
 * and PdfiumCore plus an OkHttpClient feed the Glide service. Because every method here is
 * @Singleton, each runs at most once per component, and all consumers share the result.
 */
package hk.com.solderia.iparent;

import com.shockwave.pdfium.PdfiumCore;

import dagger.Provides;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.authentication.services.UserInfoService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.glide.GlideService;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CountryCodeService;
import hk.com.solderia.iparent.system.StorageModule;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * Including StorageModule means that installing this module also installs that module's bindings.
 */
@dagger.Module(includes = StorageModule.class)
public class SystemModule {

    /**
     * This module binds no CountryCodeService, SettingRepository or SystemInfoService, so the
     * component must get those from elsewhere for this method to be usable.
     */
    @Provides
    @Singleton
    UserInfoService provideUserInfoService(SettingRepository settingRepository,
                                           SystemInfoService systemInfoService,
                                           CountryCodeService<CenterRecord> countryCodeService) {
        return new UserInfoService(settingRepository, systemInfoService, countryCodeService);
    }

    /**
     * One stream of account events for the whole app; it replays nothing to late subscribers.
     */
    @Provides
    @Singleton
    Subject<AccountService.Status> provideAccountStatusSubject() {
        // toSerialized wraps the subject so that onNext calls from several threads are delivered
        // one at a time; a bare PublishSubject leaves that ordering to its callers.
        return PublishSubject.<AccountService.Status>create().toSerialized();
    }

    /**
     * Takes the singleton status subject, so anything AccountService pushes into it reaches every
     * other holder of that subject.
     */
    @Provides
    @Singleton
    AccountService<CenterRecord, ParentStudentRecord> provideAccountService(UserInfoService userInfoService,
                                                                            SettingRepository settingRepository,
                                                                            SystemInfoService systemInfoService,
                                                                            LanguageService languageService,
                                                                            BackendServerHttpCommunicationService communicationService,
                                                                            CenterService<CenterRecord> centerService,
                                                                            Subject<AccountService.Status> accountStatusSubject,
                                                                            IParentApplication application) {
        // The application argument is the IParentApplication that IParentApplicationModule obtains
        // by casting the Application.
        return new AccountService<>(
                userInfoService,
                settingRepository,
                systemInfoService,
                languageService,
                communicationService,
                centerService,
                accountStatusSubject,
                application
        );
    }

    @Provides
    @Singleton
    PdfiumCore providePdfiumCore(IParentApplication application) {
        // PdfiumCore is created once from the application and then shared, including with the
        // Glide service below.
        return new PdfiumCore(application);
    }

    /**
     * No OkHttpClient is provided in this module, so another installed module has to supply one
     * before this method can run.
     */
    @Provides
    @Singleton
    GlideService<IParentApplication> provideGlideService(IParentApplication application,
                                                         PdfiumCore pdfiumCore,
                                                         OkHttpClient okHttpClient) {
        return new GlideService<>(application, pdfiumCore, okHttpClient);
    }

    /**
     * Depends on the singleton AccountService, so the first request for this service builds
     * AccountService, and through it UserInfoService, if they do not yet exist.
     */
    @Provides
    @Singleton
    CenterPolicyDisclaimerService<CenterRecord> provideCenterPolicyDisclaimerService(CenterService<CenterRecord> centerService,
                                                                                     LanguageService languageService,
                                                                                     AccountService<CenterRecord, ParentStudentRecord> accountService,
                                                                                     BackendServerHttpCommunicationService communicationService,
                                                                                     SettingRepository settingRepository) {
        // Arguments are passed in the same order as this method's parameters; changing the order
        // requires matching the disclaimer service's constructor.
        return new CenterPolicyDisclaimerService<>(
                centerService,
                languageService,
                accountService,
                communicationService,
                settingRepository
        );
    }
}

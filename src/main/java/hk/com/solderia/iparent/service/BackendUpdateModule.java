/*
 * Provides app-wide singletons for the update-local flow and for JSON parsing, and pulls in
 * UpdateLocalModule's bindings. It supplies the Gson runtime type factories. It builds
 * iParentUpdateLocalDataServices from the injected backend, account, center, student and storage
 * services plus a set of Handler instances. It then builds the result helper on top of that
 * service. Every binding here is @Singleton, so each injection point in the component shares one
 * instance.
 */
package hk.com.solderia.iparent.service;

import dagger.Provides;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.gson.typeadapters.RuntimeTypeAdapterFactory;
import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.iparent.iParentMessage;
import hk.com.solderia.backend.server.updatelocal.data.AbstractUpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule;
import hk.com.solderia.iparent.student.service.iParentStudentService;

import java.util.Set;

import javax.inject.Singleton;

@dagger.Module(includes = {UpdateLocalModule.class})
public class BackendUpdateModule {

    /**
     * The update-local reply names its app in "platform", and is read as this app's response.
     */
    @Provides
    @Singleton
    RuntimeTypeAdapterFactory[] provideGsonRuntimeTypeAdapterFactories() {
        // Each factory reads a label field to choose the concrete class. A message whose "apptype"
        // is "parent" is read as an iParentMessage, and labels with no registered subtype have no
        // class to map to.
        return new RuntimeTypeAdapterFactory[]{
                RuntimeTypeAdapterFactory.of(AbstractUpdateLocalDataRequestResponse.class, "platform")
                        .registerSubtype(UpdateLocalDataRequestResponse.class, "iparent"),
                RuntimeTypeAdapterFactory.of(AbstractMessage.class, "apptype")
                        .registerSubtype(iParentMessage.class, "parent")
        };
    }

    // The Set of Handler instances comes from bindings elsewhere in the component, such as the
    // included UpdateLocalModule.
    @Provides
    @Singleton
    iParentUpdateLocalDataServices provideIParentUpdateLocalDataServices(BackendServerHttpCommunicationService communicationService,
                                                                         SystemInfoService systemInfoService,
                                                                         CenterService<CenterRecord> centerService,
                                                                         AccountService<CenterRecord, ParentStudentRecord> accountService,
                                                                         LastUpdateTimeRepository lastUpdateTimeRepository,
                                                                         iParentStudentService parentStudentService,
                                                                         SettingRepository settingRepository,
                                                                         Set<Handler> handlers) {
        // Arguments follow the constructor's order, in which the student service comes before the
        // update-time repository, unlike this method's parameter list.
        return new iParentUpdateLocalDataServices(
                communicationService,
                systemInfoService,
                centerService,
                accountService,
                parentStudentService,
                lastUpdateTimeRepository,
                settingRepository,
                handlers
        );
    }

    // Takes the singleton update service above, so the helper and every other user share one
    // update service.
    @Provides
    @Singleton
    UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> provideUpdateLocalDataResultHelper(
            LanguageService languageService,
            iParentUpdateLocalDataServices localDataService,
            AccountService<CenterRecord, ParentStudentRecord> accountService,
            CenterService<CenterRecord> centerService,
            IParentApplication application) {
        // Argument order is language service, application, account, update service, center, then
        // the activity class.
        return new UpdateLocalDataResultHelper<>(
                languageService,
                application,
                accountService,
                localDataService,
                centerService,
                SplashScreenActivity.class
        );
    }
}

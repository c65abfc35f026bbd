/*
 * Dagger module that binds three @Singleton services: an iParentSystemInfoService built from the
 * application and the setting repository, an anonymous CenterBGImageService subclass, and a
 * DebugUtils. The CenterBGImageService is given the SystemInfoService from the first binding, and
 * the DebugUtils method also declares that service as a parameter. Each binding is created once
 * per component and then reused.
 */
package hk.com.solderia.iparent.system;

import dagger.Provides;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.communication.GetStandaloneAppInformationRequest;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.DebugUtils;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;

import javax.inject.Singleton;

@dagger.Module
public class iParentSystemInfoServiceModule {

    @Provides
    @Singleton
    SystemInfoService provideParentSystemInfoService(IParentApplication application,
                                                     SettingRepository settingRepository) {
        return new iParentSystemInfoService(application, settingRepository);
    }

    @Provides
    @Singleton
    CenterBGImageService<CenterRecord> provideCenterBGImageService(SystemInfoService systemInfoService,
                                                                   BackendServerHttpCommunicationService communicationService,
                                                                   CenterService<CenterRecord> centerService) {
        // The anonymous subclass fills in the two hooks the base class leaves to the app, and the
        // constructor arguments go to the base class unchanged.
        return new CenterBGImageService<CenterRecord>(systemInfoService, communicationService, centerService) {
            @Override
            public int getDefaultBGRecord() {
                // Falls back to the default center background drawable bundled with the app.
                return R.drawable.default_center_background;
            }

            @Override
            protected GetStandaloneAppInformationRequest getStandaloneAppInformationRequest(String appId) {
                // Builds the request straight from the given app id, with no other data.
                return new GetStandaloneAppInformationRequest(appId);
            }
        };
    }

    @Provides
    @Singleton
    DebugUtils provideDebugUtils(SystemInfoService systemInfoService) {
        return new DebugUtils();
    }
}

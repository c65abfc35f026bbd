/*
 * Resolves a center's background image URL and caches it on this instance. load returns the cached
 * URL at once. Otherwise, for a private app only, it sends a standalone-app information request
 * that the subclass builds from the app id, runs it on the RxUtils schedulers, and then derives
 * the URL from the center that CenterService has selected.
 */
package hk.com.solderia.ischool.widget.services;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.communication.CenterInformationService;
import hk.com.solderia.backend.system.communication.GetStandaloneAppInformationRequest;
import hk.com.solderia.backend.system.services.CenterService;

import io.reactivex.Single;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CenterBGImageService<C extends AbstractCenterRecord> {
    private static final Logger LOGGER = LoggerFactory.getLogger(CenterBGImageService.class);
    private final SystemInfoService systemInfoService;
    private final BackendServerHttpCommunicationService communicationService;
    private final CenterService<C> centerService;
    private String backgroundImageUrl;

    public CenterBGImageService(SystemInfoService systemInfoService,
                                BackendServerHttpCommunicationService communicationService,
                                CenterService<C> centerService) {
        this.systemInfoService = systemInfoService;
        this.communicationService = communicationService;
        this.centerService = centerService;
    }

    public Single<String> load() {
        // Only a successful load fills the cache, so after an error the next call sends the
        // request again.
        if (backgroundImageUrl != null) {
            return Single.just(backgroundImageUrl);
        }

        if (!systemInfoService.isPrivateApp()) {
            LOGGER.debug("App isn't private");
            // A non-private app gets an error Single, and no request is made.
            return Single.error(new Exception("App isn't private"));
        }
        GetStandaloneAppInformationRequest request = getStandaloneAppInformationRequest(systemInfoService.getAppId());

        return communicationService.createService(CenterInformationService.class)
                .getStandaloneAppInformation(request)
                .compose(RxUtils.applySingleSchedulers())
                .map(v -> backgroundImageUrl = ServerImageHelper.getCenterPortrait5LaunchImageURL(centerService.getSelectCenterRecord()));
    }

    public abstract int getDefaultBGRecord();

    protected abstract GetStandaloneAppInformationRequest getStandaloneAppInformationRequest(String appId);
}

package hk.com.solderia.backend.authentication.communication.request;

import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ApplicationLocale;

import java.util.Locale;

/**
 * JSON body of "userauthenticationandauthorizationv3": the login name (calling code and mobile
 * number), the password, the app and its build, the device and the user's language.
 */
public class LoginRequest {
    private final String postaction = "userauthenticationandauthorizationv3";
    private final String username;
    private final String password;
    private final String platform;
    private final String appid;
    private final int buildversion;
    private final String deviceidentifier;
    private final String devicetoken;
    private final String language;

    public LoginRequest(String username, String password, SystemInfoService<?> systemInfoService, Locale locale) {
        this.username = username;
        this.password = password;
        this.platform = systemInfoService.getPlatform();
        this.appid = systemInfoService.getAppId();
        this.buildversion = systemInfoService.getBuildVersion();
        this.deviceidentifier = systemInfoService.getDeviceIdentifier();
        this.devicetoken = systemInfoService.getDeviceToken();
        this.language = ApplicationLocale.getByLocale(locale).getCode();
    }
}

/*
 * Supplies the parent app's fixed system details to SystemInfoService. The device model and OS
 * release come from android Build, while the app id, app type, platform name and build values are
 * constants.
 */
package hk.com.solderia.iparent.system;

import android.os.Build;

import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.iparent.IParentApplication;

import javax.inject.Inject;

public class iParentSystemInfoService extends SystemInfoService<IParentApplication> {

    @Inject
    iParentSystemInfoService(IParentApplication application,
                             SettingRepository settingRepository) {
        super(application, settingRepository);
    }

    @Override
    public String getAppId() {
        // replace removes every ".debug" occurrence; the literal here contains none, so the
        // literal is returned unchanged.
        return "hk.com.solderia.istudent.blueprint".replace(".debug", "");
    }

    @Override
    public String getDeviceName() {
        return Build.MODEL;
    }

    @Override
    public String getDeviceOS() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public boolean isPrivateApp() {
        // True whenever getAppId differs from this literal; with the id returned above the two
        // strings are unequal, so this returns true.
        return !"hk.com.solderia.ischooliparent".equals(getAppId());
    }

    @Override
    public App getAppType() {
        return App.iParent;
    }

    @Override
    public String getBuildType() {
        return "prod";
    }

    @Override
    public int getBuildVersion() {
        return 411;
    }

    @Override
    public String getPlatform() {
        return "iparent";
    }

    @Override
    public boolean isDevVer() {
        return false;
    }

}

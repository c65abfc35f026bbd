package hk.com.solderia.backend.authentication.communication.data.login;

import hk.com.solderia.backend.data.GlobalSettingResponse;
import hk.com.solderia.backend.data.iparent.updatelocal.iParentCenterResponse;

import java.util.List;

/**
 * Reply of "userauthenticationandauthorizationv3": the outcome for the user, the user's centers
 * and the global settings (latest app version and where to get it).
 */
public class LoginResponse {

    private List<UserAuthResponse> userauthentication;
    private iParentCenterResponse centerrecord;
    private List<GlobalSettingResponse> globalsettings;

    public List<UserAuthResponse> getUserauthentication() {
        return userauthentication;
    }

    public iParentCenterResponse getCenterrecord() {
        return centerrecord;
    }

    public List<GlobalSettingResponse> getGlobalsettings() {
        return globalsettings;
    }

    public boolean isPassed() {
        return isAuthenticated() && !userauthentication.get(0).resetpassword;
    }

    /**
     * The password was a one-time password: it must be changed before the app goes on.
     */
    public boolean isResetPassword() {
        return isAuthenticated() && userauthentication.get(0).resetpassword;
    }

    public boolean isFailure() {
        return !isAuthenticated();
    }

    public boolean isNeedUpdate(int buildVersion) {
        return globalsettings != null && !globalsettings.isEmpty() && globalsettings.get(0).latestappversion > buildVersion;
    }

    private boolean isAuthenticated() {
        return userauthentication != null && !userauthentication.isEmpty() && userauthentication.get(0).authenticated;
    }

    public static class UserAuthResponse {

        private boolean authenticated;
        private boolean resetpassword;
        private String returnmessage;
        /**
         * The largest attachment the user may send, in MB.
         */
        private int maxpdfsize;

        public String getReturnmessage() {
            return returnmessage;
        }

        public int getMaxpdfsize() {
            return maxpdfsize;
        }
    }
}

package hk.com.solderia.backend.authentication.communication.request;

/**
 * JSON body of "userlogout": the device the signed-in user leaves, which gets no more
 * notifications for the user.
 */
public class LogoutRequest {
    private final String postaction = "userlogout";
    private final String userdevicekey;
    private final String devicetoken;

    public LogoutRequest(String userDeviceKey, String deviceToken) {
        this.userdevicekey = userDeviceKey;
        this.devicetoken = deviceToken;
    }
}

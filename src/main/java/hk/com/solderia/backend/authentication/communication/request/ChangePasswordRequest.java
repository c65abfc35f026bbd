package hk.com.solderia.backend.authentication.communication.request;

/**
 * JSON body of "changeuserpassword": the signed-in user's new password. The user and the current
 * password are proven by the checksum fields.
 */
public class ChangePasswordRequest {
    private final String postaction = "changeuserpassword";
    private final String newpassword;

    public ChangePasswordRequest(String newPassword) {
        this.newpassword = newPassword;
    }
}

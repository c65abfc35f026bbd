package hk.com.solderia.backend.authentication.communication.request;

/**
 * JSON body of "resetuserpassword": asks for a one-time password for the login name.
 */
public class ResetPasswordRequest {
    private final String postaction = "resetuserpassword";
    private final String username;

    public ResetPasswordRequest(String username) {
        this.username = username;
    }
}

package hk.com.solderia.backend.authentication.communication.data.login;

import java.util.Date;

/**
 * Reply of "resetuserpassword": whether a one-time password was sent (or had already been sent),
 * by e-mail or SMS, to where and when; or why the user can't get one.
 */
public class ResetPasswordResponse {

    private static final String SENT = "sent";
    private static final String ALREADY_SENT = "alreadysent";
    private static final String INVALID_USER = "invaliduser";
    private static final String INVALID_PHONE_NO = "invalidphoneno";
    private static final String EMAIL = "email";

    private String status;
    private String resetby;
    private String sentto;
    private Date senttimestamp;

    public boolean isFailureResetPasswordByInvalidUser() {
        return INVALID_USER.equals(status);
    }

    public boolean isFailureResetPasswordByInvalidPhoneNo() {
        return INVALID_PHONE_NO.equals(status);
    }

    public boolean isSentOk() {
        return SENT.equals(status);
    }

    public boolean isSentAlready() {
        return ALREADY_SENT.equals(status);
    }

    public boolean isResetByEmail() {
        return EMAIL.equals(resetby);
    }

    public String getSentTo() {
        return sentto;
    }

    public Date getSentTimestamp() {
        return senttimestamp;
    }
}

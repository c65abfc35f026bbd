package hk.com.solderia.backend.payment;

/**
 * The outcome of checking a payment before it is requested: status 0 passes; any other status
 * comes with a message for the user.
 */
public class ValidationResponse {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

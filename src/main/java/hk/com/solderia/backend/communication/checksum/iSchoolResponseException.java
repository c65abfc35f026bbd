package hk.com.solderia.backend.communication.checksum;

import java.io.IOException;

/**
 * An error reply of the server. The message is the server's text, a key for the localization.
 */
public class iSchoolResponseException extends IOException {

    public iSchoolResponseException(String message) {
        super(message);
    }
}

package hk.com.solderia.backend.authentication.communication.request;

import hk.com.solderia.backend.communication.ServerGetRequest;

import java.util.Collections;

/**
 * Query of "checkdatabaseavailability", asked before a login: the server answers only while the
 * user's database can be reached.
 */
public class CheckDatabaseAvailabilityRequest extends ServerGetRequest {

    public CheckDatabaseAvailabilityRequest(String username) {
        super("checkdatabaseavailability", Collections.emptyList(), username);
    }
}

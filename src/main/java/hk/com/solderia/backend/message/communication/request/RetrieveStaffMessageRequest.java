package hk.com.solderia.backend.message.communication.request;

import java.util.LinkedHashMap;

/**
 * Query parameters for the user's staff messages; the parent app sends none.
 */
public class RetrieveStaffMessageRequest extends LinkedHashMap<String, String> {
}

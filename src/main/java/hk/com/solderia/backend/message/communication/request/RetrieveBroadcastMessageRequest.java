package hk.com.solderia.backend.message.communication.request;

import java.util.LinkedHashMap;

/**
 * Query parameters for the user's broadcast messages; the parent app sends none.
 */
public class RetrieveBroadcastMessageRequest extends LinkedHashMap<String, String> {
}

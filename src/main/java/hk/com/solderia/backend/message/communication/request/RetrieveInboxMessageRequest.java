package hk.com.solderia.backend.message.communication.request;

import java.util.LinkedHashMap;

/**
 * Query parameters for the user's inbox messages; the parent app sends none.
 */
public class RetrieveInboxMessageRequest extends LinkedHashMap<String, String> {
}

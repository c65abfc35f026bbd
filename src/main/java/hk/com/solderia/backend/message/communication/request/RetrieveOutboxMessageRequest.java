package hk.com.solderia.backend.message.communication.request;

import java.util.LinkedHashMap;

/**
 * Query parameters for the user's outbox messages; the parent app sends none.
 */
public class RetrieveOutboxMessageRequest extends LinkedHashMap<String, String> {
}

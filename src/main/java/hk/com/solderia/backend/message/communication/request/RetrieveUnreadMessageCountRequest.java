package hk.com.solderia.backend.message.communication.request;

import java.util.LinkedHashMap;

/**
 * Query parameters for the user's unread message counts; the parent app sends none.
 */
public class RetrieveUnreadMessageCountRequest extends LinkedHashMap<String, String> {
}

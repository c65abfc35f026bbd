package hk.com.solderia.backend.message.communication.response;

/**
 * One entry of the unread-count reply, filled by Gson.
 */
public class RetrieveUnreadMessageCountResponse {
}

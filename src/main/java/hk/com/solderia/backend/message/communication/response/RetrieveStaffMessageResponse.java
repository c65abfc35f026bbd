package hk.com.solderia.backend.message.communication.response;

/**
 * Reply to a staff-message query, filled by Gson.
 */
public class RetrieveStaffMessageResponse {
}

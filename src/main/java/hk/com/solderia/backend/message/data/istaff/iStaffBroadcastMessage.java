package hk.com.solderia.backend.message.data.istaff;

/**
 * A broadcast message of the staff app, read by Gson.
 */
public class iStaffBroadcastMessage {
}

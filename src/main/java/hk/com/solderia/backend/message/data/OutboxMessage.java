package hk.com.solderia.backend.message.data;

/**
 * A message of the sender's outbox, read by Gson.
 */
public class OutboxMessage {

    private int centerkey;
    private int outboxmessagekey;

    public int getCenterkey() {
        return centerkey;
    }

    public int getOutboxmessagekey() {
        return outboxmessagekey;
    }
}

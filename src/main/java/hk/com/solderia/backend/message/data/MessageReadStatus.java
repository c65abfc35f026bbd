package hk.com.solderia.backend.message.data;

/**
 * One recipient's read state of an outbox message, as the server lists them.
 */
public class MessageReadStatus {
}

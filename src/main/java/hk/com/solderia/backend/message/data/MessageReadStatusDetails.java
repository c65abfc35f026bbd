package hk.com.solderia.backend.message.data;

/**
 * The read details the server attaches to a parent's message.
 */
public class MessageReadStatusDetails {
}

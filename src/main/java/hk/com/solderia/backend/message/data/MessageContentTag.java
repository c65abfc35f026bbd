package hk.com.solderia.backend.message.data;

/**
 * A tag shown on a message row.
 */
public class MessageContentTag {
}

package hk.com.solderia.backend.message;

/**
 * Marks a screen of the messaging feature.
 */
public interface IMessage {
}

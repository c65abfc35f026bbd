package hk.com.solderia.backend.message.data;

/**
 * Filter of the outbox list.
 */
public enum OutboxCategory {
    ALL
}

package hk.com.solderia.backend.data;

/**
 * Declaration order is the sort order, so classes come before makeups.
 */
public enum ClassType {
    Class, Makeup
}

/*
 * Names the two app kinds, and each one's toString returns its name in lowercase.
 */
package hk.com.solderia.backend.communication.request;

public enum AppType {
    Staff {
        @Override
        public String toString() {
            return "staff";
        }
    },
    Parent {
        @Override
        public String toString() {
            return "parent";
        }
    }
}

/*
 * Abstract status type. Its one nested state, Checking, is a singleton whose equals is true for
 * any Checking and whose hashCode and toString return constants. The int constructor ignores its
 * argument and only delegates to the private no-argument constructor.
 */
package app.filesort;

public abstract class SyncStatus {

    public SyncStatus(int i) {
        this();
    }

    private SyncStatus() {
    }

    public static final class Checking extends SyncStatus {
        public static final Checking INSTANCE = new Checking();

        private Checking() {
            super(0);
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Checking)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return -2094362465;
        }

        public final String toString() {
            return "Checking";
        }
    }
}

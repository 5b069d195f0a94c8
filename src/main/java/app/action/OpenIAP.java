/*
 * An action that carries one flag, isFromUser, set at construction. Two instances are equal
 * exactly when their flags match, and the hash is Boolean.hashCode of the flag (1231 for true,
 * 1237 for false), which keeps hashing consistent with equals.
 */
package app.action;


public final class OpenIAP extends Action {
    public final boolean isFromUser;

    public OpenIAP(final boolean isFromUser) {
        super(0);
        this.isFromUser = isFromUser;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this != object) {
            if (object instanceof OpenIAP other) {
                boolean f = other.isFromUser;
                if (isFromUser == f) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isFromUser);
    }

    @Override
    public final String toString() {
        return "OpenIAP(isFromUser=" + isFromUser + ")";
    }
}

/*
 * Terminal load state that holds a success flag and compares by that flag alone, so two
 * completions with the same outcome are equal and share a hash.
 */
package app.remoteconfig;

public final class CompleteState extends LoadState {
    public final boolean isSuccess;

    public CompleteState(boolean isSuccess) {
        // LoadState(int) discards its argument, so the 0 selects nothing.
        super(0);
        this.isSuccess = isSuccess;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CompleteState)) {
                return false;
            } else {
                CompleteState that = (CompleteState) other;
                return this.isSuccess == that.isSuccess;
            }
        } else {
            return true;
        }
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isSuccess);
    }

    public final String toString() {
        return "Complete(isSuccess=" + this.isSuccess + ")";
    }
}

/*
 * Base type for load states. The nested LoadingState is one shared instance that marks work still
 * in progress.
 */
package app.remoteconfig;

public abstract class LoadState {
    // Lets subclasses declared in other files reach the private constructor.
    public LoadState(int marker) {
        // The marker is dropped; every subclass ends in the same no-argument constructor.
        this();
    }

    private LoadState() {
    }

    public static final class LoadingState extends LoadState {
        public static final LoadingState instance = new LoadingState();

        private LoadingState() {
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof LoadingState;
            }
        }

        public final int hashCode() {
            // A fixed hash keeps this consistent with equals, which treats any LoadingState as
            // equal.
            return 268934893;
        }

        public final String toString() {
            return "Loading";
        }
    }
}

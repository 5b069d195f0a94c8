/*
 * Holds one shared EmptyMarkerImpl, which getINSTANCE returns on each call.
 */
package app.status;

public abstract class SharedInstanceHolder {
    public static final EmptyMarkerImpl INSTANCE = new EmptyMarkerImpl();

    public static final EmptyMarkerImpl getINSTANCE() {
        return INSTANCE;
    }
}

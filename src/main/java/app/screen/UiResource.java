/*
 * Abstract UI state base with a Loading subtype; every constructor ignores its int argument.
 */
package app.screen;

public abstract class UiResource {
    public UiResource(int i) {
        this();
    }

    private UiResource() {}

    public static final class Loading extends UiResource {
        public Loading() {
            super(0);
        }

        public Loading(int i) {
            super(i);
        }
    }
}

/*
 * Holds no state; the public constructor ignores its int argument.
 */
package app.language.flow;

public final class FlowCompanion {
    public FlowCompanion(int i) {
        this();
    }

    private FlowCompanion() {
    }
}

/*
 * Public constructor ignores its int argument and delegates to the private empty constructor.
 */
package app.country.config;

public final class AnchorK {
private AnchorK() {}
    public AnchorK(int marker) {
        this();
    }
}

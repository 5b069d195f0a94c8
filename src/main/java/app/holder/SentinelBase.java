/*
 * Base class whose static initializer builds one discarded Marker the first time the class
 * initializes.
 */
package app.holder;

/** @noinspection ALL*/
public class SentinelBase {

    public static final class Marker {
        public Marker(int ignored) {
            this();
        }

        private Marker() {}
    }

    static { new Marker(0); }
}

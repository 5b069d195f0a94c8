package app.defaults;

import app.ads.config.AdsDebugConfig;
import factory.DefaultFactory;

/**
 * Holds shared static defaults that are built once when the class is first loaded.
 */
public final class ModuleDefaults {
    public static final class EmptyMarker {
        // The int parameter is unused; it only selects this constructor.
        public EmptyMarker(int i) {
            this();
        }

        private EmptyMarker() {}
    }

    /**
     * The flag passed here is always false for this shared config.
     */
    public static final AdsDebugConfig config = new AdsDebugConfig(DefaultFactory.INSTANCE, false);
    public static final EmptyMarker marker = new EmptyMarker(0);
}

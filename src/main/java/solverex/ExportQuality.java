/*
 * Base for three export quality levels, each carrying a remove-watermark flag. isRemoveWatermark
 * reads the flag from whichever of LowMode, MediumMode or HighMode this is.
 */
package solverex;

import kotlin.NoWhenBranchMatchedException;

@SuppressWarnings("all")
public abstract class ExportQuality {
    // Companion instance, created when the class is loaded
    static {
        new Companion(0);
    }

    /**
     * The int argument is ignored; it only lets subclasses reach the private constructor.
     */
    public ExportQuality(final int marker) {
        this();
    }

    public final boolean isRemoveWatermark() {
        boolean removeWatermark;
        if (this instanceof LowMode) {
            removeWatermark = ((LowMode) this).isRemoveWatermark;
        } else if (this instanceof MediumMode) {
            removeWatermark = ((MediumMode) this).isRemoveWatermark;
        } else {
            if (!(this instanceof HighMode)) {
                // Any subclass other than the three levels reaches here and throws.
                throw new NoWhenBranchMatchedException();
            }

            removeWatermark = ((HighMode) this).isRemoveWatermark;
        }

        return removeWatermark;
    }

    private ExportQuality() {
    }

    public static final class Companion {
        public Companion(final int marker) {
            this();
        }

        private Companion() {
        }
    }
}

/*
 * Export quality at the low level with a remove-watermark flag; two instances are equal exactly
 * when both are LowMode with the same flag, and the hash depends only on that flag.
 */
package solverex;

@SuppressWarnings("all")
public final class LowMode extends ExportQuality {
    public final boolean isRemoveWatermark;

    public LowMode(final boolean isRemoveWatermark) {
        super(0);
        this.isRemoveWatermark = isRemoveWatermark;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            // A MediumMode or HighMode with the same flag is not equal, because the type check
            // comes first.
            return other instanceof LowMode && this.isRemoveWatermark == ((LowMode) other).isRemoveWatermark;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isRemoveWatermark);
    }

    @Override
    public final String toString() {
        return "Low(isRemoveWatermark=" + this.isRemoveWatermark + ")";
    }
}

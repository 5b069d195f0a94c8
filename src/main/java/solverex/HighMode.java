/*
 * Export quality at the high level with a remove-watermark flag; two instances are equal exactly
 * when both are HighMode with the same flag, and the hash depends only on that flag.
 */
package solverex;

@SuppressWarnings("all")
public final class HighMode extends ExportQuality {
    public final boolean isRemoveWatermark;

    public HighMode(final boolean isRemoveWatermark) {
        super(0);
        this.isRemoveWatermark = isRemoveWatermark;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            // A LowMode or MediumMode with the same flag is not equal, because the type check
            // comes first.
            return other instanceof HighMode && this.isRemoveWatermark == ((HighMode) other).isRemoveWatermark;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isRemoveWatermark);
    }

    @Override
    public final String toString() {
        return "High(isRemoveWatermark=" + this.isRemoveWatermark + ")";
    }
}

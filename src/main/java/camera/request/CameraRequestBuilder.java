/*
 * Collects camera capture-request settings into a mutable options set, turning each
 * CaptureRequest.Key into a ConfigOption through ImageDefaults.optionOf, and build wraps a copy of
 * that set in an ImageDefaults.
 */
package camera.request;

import android.hardware.camera2.CaptureRequest;

import config.OptionsProvider;

import options.ConfigOption;
import options.ImmutableOptions;
import options.MutableOptions;
import options.OptionPriority;
import options.OptionsBundle;

public final class CameraRequestBuilder implements OptionsProvider {

    public final MutableOptions options = MutableOptions.create();

    @Override
    public OptionsBundle getOptions() {
        throw null;
    }

    public final ImageDefaults build() {
        return new ImageDefaults(ImmutableOptions.copyOf(options), 16);
    }

    public final void setValue(CaptureRequest.Key key, Object obj) {
        ConfigOption option = ImageDefaults.optionOf(key);
        this.options.insert(option, obj);
    }

    /**
     * Same key conversion as setValue; only the insert call differs, passing the caller's
     * OptionPriority along with the value.
     */
    public final void setValueWithOption(CaptureRequest.Key key, Object obj, OptionPriority optionPriority) {
        ConfigOption option = ImageDefaults.optionOf(key);
        this.options.insertWithPriority(option, optionPriority, obj);
    }
}

/*
 * Seek bar handler that mirrors the progress as text while dragging. On release it enables the
 * apply button and feeds the value into the brightness or contrast sample, then adds that sample
 * as a filter.
 */
package solverex;

import android.widget.SeekBar;

import binding.ScanEditBinding;

@SuppressWarnings("all")
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ScanEditBinding binding;
    public final SolveRexFragment fragment;
    public SeekBarListener(final ScanEditBinding binding, final SolveRexFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // Fires on every change, including programmatic ones, so the label also tracks
        // setProgress.
        binding.progressText.setText(String.valueOf(progress));
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    // Applies the released value to the selected adjustment
    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
        // Enabled on every release, even when neither tab is selected.
        fragment.getBinding().applyButton.setEnabled(true);
        if (binding.brightnessTab.isSelected()) {
            // A null seekBar falls back to 50.
            fragment.brightnessSample.setValue(seekBar != null ? seekBar.getProgress() : 50);
            fragment.addFilters(fragment.brightnessSample);
        } else if (binding.contrastTab.isSelected()) {
            fragment.contrastSample.setValue(seekBar != null ? seekBar.getProgress() : 50);
            fragment.addFilters(fragment.contrastSample);
        }
    }
}

/*
 * Checks which samples FilterGroup keeps: brightness and contrast adjusts count only away from
 * their default of 50 and are held per type as copies, while a filter and a glitch each have one
 * slot that the last applied sample takes. hasSamples tells whether anything is left to apply.
 */
package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvetor.nortarex.model.FilterGroup;
import com.dorvetor.nortarex.model.FilterSample;
import com.dorvetor.nortarex.model.FilterType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The scan editor's filter group, as its adjust panel feeds it (brightness and contrast samples
 * made adjusts at default 50): what the group keeps decides what the filter pipeline applies.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanFilterGroupTest {

  /**
   * Both resets set the sample up as the adjust panel does, starting at 50.
   */
  private static FilterSample adjust(String name, FilterType type) {
    FilterSample sample = new FilterSample(name, type);
    sample.resetDefaultProgress();
    sample.resetFunctionType();
    return sample;
  }

  @Test
  public void adjustsAtTheirDefaultLeaveNothingToApply() {
    FilterGroup group = new FilterGroup();
    group.applySample(adjust("Brightness", FilterType.BRIGHTNESS));
    group.applySample(adjust("Contrast", FilterType.CONTRAST));
    assertFalse(group.hasSamples());
  }

  @Test
  public void aMovedAdjustIsKeptByItsTypeAsACopyAndGoesBackAtDefault() {
    FilterGroup group = new FilterGroup();
    FilterSample brightness = adjust("Brightness", FilterType.BRIGHTNESS);
    brightness.updateProgress(80);
    group.applySample(brightness);
    group.applySample(adjust("Contrast", FilterType.CONTRAST));

    assertTrue(group.hasSamples());
    assertEquals(1, group.getAdjusts().size());
    // Only the moved brightness is held; contrast at 50 was not added.
    assertEquals(80, group.getAdjusts().get(FilterType.BRIGHTNESS).getProgress());
    // The panel's later moves reach the group only when applied again.
    brightness.updateProgress(30);
    // The group keeps a copy, so moving the panel's sample to 30 leaves the kept 80.
    assertEquals(80, group.getAdjusts().get(FilterType.BRIGHTNESS).getProgress());

    brightness.updateProgress(50);
    group.applySample(brightness);
    // Brightness applied back at 50 is taken out, leaving the group empty.
    assertFalse(group.hasSamples());
  }

  @Test
  public void filterAndGlitchTakeOneSlotEachTheLastWins() {
    FilterGroup group = new FilterGroup();
    group.applySample(new FilterSample("Gray", null, FilterType.GRAY_SCALE, 100, 100, 0, 0));
    group.applySample(new FilterSample("Sepia", null, FilterType.SEPIA_TONE, 100, 100, 0, 1));
    group.applySample(new FilterSample("Glitch", null, FilterType.GLITCH, 40, 100, 1, 0));

    // Sepia came after Gray and took the filter slot; the glitch holds its own slot with progress
    // 40, and neither counts as an adjust.
    assertEquals(FilterType.SEPIA_TONE, group.getFilter().getFilterType());
    assertEquals(FilterType.GLITCH, group.getGlitch().getFilterType());
    assertEquals(40, group.getGlitch().getProgress());
    assertTrue(group.getAdjusts().isEmpty());
    assertTrue(group.hasSamples());
  }
}

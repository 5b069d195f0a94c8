/*
 * Builds, once at class initialization, a table that turns a FilterType constant into a fixed
 * small integer: index the array with the constant's ordinal() and read back its case number. The
 * static block fills 116 entries in listing order with the values 1 through 116, then publishes
 * the finished array through the single static field. Slots whose constant is not assigned stay at
 * the Java default of 0, so callers switching on the looked-up value reach their default branch
 * for those. Each write is wrapped so that a constant missing from the runtime enum leaves its
 * slot at 0 instead of failing initialization.
 */
package app.nortarex.map;

import com.dorvetor.nortarex.model.FilterType;

/**
 * Lookup table from {@link FilterType} ordinals to switch case indices.
 */
public abstract class FilterTypeOrdinalMap {
    /**
     * Indexed by FilterType ordinal; holds the case number 1 to 116 for each listed constant and 0
     * otherwise. Being final fixes only the array reference, so element writes by other code would
     * change every later lookup.
     */
    public static final int[] $SwitchMap$com$dorvetor$nortarex$model$FilterType;

    static {
        // Sized from the enum's runtime value count, so any ordinal() of that enum is a valid
        // index and no lookup can go out of bounds; a new int array starts all 0, which serves as
        // the unmapped marker.
        int[] map = new int[FilterType.values().length];
        // Every assignment sits in its own try so that a failure for one constant skips only that
        // slot: if NONE does not exist in the FilterType loaded at run time, the field read throws
        // NoSuchFieldError, the empty catch swallows it, and the block moves on to the next
        // constant with map still usable.
        try {
            map[FilterType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Worked example: if LOOKUP_3D has ordinal 1 in the loaded enum, map[1] becomes 2, and
            // a switch over map[LOOKUP_3D.ordinal()] takes case 2.
            map[FilterType.LOOKUP_3D.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.LOOKUP_TABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.CONTRAST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.GAMMA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.INVERT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.PIXELATION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.HUE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.HUE90.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers rise by exactly one per statement, following the order of these
            // statements, not the enum's declaration order; reordering the enum changes which slot
            // is written but not the number stored.
            map[FilterType.BRIGHTNESS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.GRAY_SCALE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.SEPIA_TONE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.SHARPEN.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.SOBEL_EDGE_DETECTION.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.THRESHOLD_EDGE_DETECTION.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.POSTERIZE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            // FILTER_GROUP is mapped like any other constant, to 17; the table itself has no
            // nesting or grouping.
            map[FilterType.FILTER_GROUP.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.SATURATION.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.EXPOSURE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.HIGHLIGHT_SHADOW.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.HIGHLIGHT.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.SHADOW.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.MONOCHROME.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.OPACITY.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.RGB.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.WHITE_BALANCE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.VIGNETTE.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.TONE_CURVE.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.LUMINANCE.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            // The constant name is used as it stands in FilterType; only at run time, against an
            // enum lacking it, would this line throw, and the catch would leave its slot at 0.
            map[FilterType.LUMINANCE_THRESH_SOLD.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEND_DIFFERENCE.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEND_SOURCE_OVER.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEND_COLOR_BURN.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEND_COLOR_DODGE.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEND_DARKEN.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEND_DISSOLVE.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEND_EXCLUSION.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEND_HARD_LIGHT.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEND_LIGHTEN.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEND_ADD.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEND_DIVIDE.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEND_MULTIPLY.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEND_OVERLAY.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEND_SCREEN.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEND_ALPHA.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEND_COLOR.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEND_HUE.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEND_SATURATION.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEND_LUMINOSITY.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEND_LINEAR_BURN.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEND_SOFT_LIGHT.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEND_SUBTRACT.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEND_CHROMA_KEY.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            // BLEND_NORMAL closes the BLEND_ run; those constants hold the contiguous case numbers
            // 31 to 54.
            map[FilterType.BLEND_NORMAL.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers are hard-coded literals, not computed, so a new entry needs an unused
            // value; reusing one would send two constants to the same case, and a value never
            // written leaves that case unreachable.
            map[FilterType.GAUSSIAN_BLUR.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.CROSSHATCH.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BOX_BLUR.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.CGA_COLORSPACE.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.DILATION.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.KUWAHARA.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.RGB_DILATION.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.SKETCH.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.TOON.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.SMOOTH_TOON.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BULGE_DISTORTION.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.GLASS_SPHERE.ordinal()] = 66;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.HAZE.ordinal()] = 67;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.LAPLACIAN.ordinal()] = 68;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.NON_MAXIMUM_SUPPRESSION.ordinal()] = 69;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.SPHERE_REFRACTION.ordinal()] = 70;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.SWIRL.ordinal()] = 71;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.WEAK_PIXEL_INCLUSION.ordinal()] = 72;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.FALSE_COLOR.ordinal()] = 73;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.COLOR_BALANCE.ordinal()] = 74;
        } catch (NoSuchFieldError e) {}
        try {
            // Values stay distinct: each of 1 to 116 is written once, so any case in a switch over
            // this table matches at most one FilterType.
            map[FilterType.LEVELS_FILTER_MIN.ordinal()] = 75;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.HALFTONE.ordinal()] = 76;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BILATERAL_BLUR.ordinal()] = 77;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.ZOOM_BLUR.ordinal()] = 78;
        } catch (NoSuchFieldError e) {}
        try {
            // TRANSFORM2D gets 79; the lookup depends only on the constant's identity through its
            // ordinal, never on its name string.
            map[FilterType.TRANSFORM2D.ordinal()] = 79;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.SOLARIZE.ordinal()] = 80;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.VIBRANCE.ordinal()] = 81;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.ANAGLYPH.ordinal()] = 82;
        } catch (NoSuchFieldError e) {}
        try {
            // A constant present in FilterType but not listed anywhere here also keeps 0, the same
            // result as a constant whose read failed, so the two situations cannot be told apart
            // from the table.
            map[FilterType.ASCIART.ordinal()] = 83;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BACK_BODY.ordinal()] = 84;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BEVELED.ordinal()] = 85;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLEACH.ordinal()] = 86;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BLUE.ordinal()] = 87;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BOKEH.ordinal()] = 88;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.BW_STROBE.ordinal()] = 89;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.CROSS_HATCHING.ordinal()] = 90;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.CROSS_STITCHING.ordinal()] = 91;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.DISPERSION.ordinal()] = 92;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.DROSTE.ordinal()] = 93;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.FIRE.ordinal()] = 94;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.FROSTED.ordinal()] = 95;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.GLITCH.ordinal()] = 96;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.LOW_QUALITY.ordinal()] = 97;
        } catch (NoSuchFieldError e) {}
        try {
            // MIRROR_1 to MIRROR_4 get neighbouring numbers 98 to 101 only because their
            // statements are adjacent; their enum ordinals may lie in any order.
            map[FilterType.MIRROR_1.ordinal()] = 98;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.MIRROR_2.ordinal()] = 99;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.MIRROR_3.ordinal()] = 100;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.MIRROR_4.ordinal()] = 101;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.MOLTEN_GOLD.ordinal()] = 102;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.NIGHT_VISION.ordinal()] = 103;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.OLD_MOVIE.ordinal()] = 104;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.ORANGE_TEAL.ordinal()] = 105;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.POLYGONS.ordinal()] = 106;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.RADIAL_BLUR.ordinal()] = 107;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.RAIN.ordinal()] = 108;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.SEVENTY.ordinal()] = 109;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.SNOW.ordinal()] = 110;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.SPIRALS.ordinal()] = 111;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.SPLIT_COLOR.ordinal()] = 112;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.TITLES.ordinal()] = 113;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.TV_SHOP.ordinal()] = 114;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.WAVY.ordinal()] = 115;
        } catch (NoSuchFieldError e) {}
        try {
            // WISP is the last entry and takes the highest value, 116; no listed constant maps
            // above it.
            map[FilterType.WISP.ordinal()] = 116;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every slot is written, so the final static field is set exactly once
        // and, under class-initialization rules, readers in any thread see the fully filled array.
        // If any error other than NoSuchFieldError escaped the block, initialization would fail
        // and the class could not be used.
        $SwitchMap$com$dorvetor$nortarex$model$FilterType = map;
    }
}

/*
 * Turns a remote NativeUiModel into a NativeUiConfig for native ad views. Each size goes through
 * toPx and each color string through Color.parseColor, and any absent or unreadable value is left
 * as null. Every method reads mContext, so an instance made with the no-argument constructor needs
 * withContext or a direct assignment before any call. Beside the mapping it gives two screen
 * measurements, a coarse size class and the themed action bar height. It also implements the two
 * zzgcu callbacks, and each of them only calls zzbcf.e with mContext when its zzben flag reads
 * true.
 */
package nativeads.ui

import android.content.Context
import android.graphics.Color
import androidx.appcompat.R
import com.google.android.gms.ads.internal.util.zzba
import com.google.android.gms.internal.ads.zzbcf
import com.google.android.gms.internal.ads.zzben
import com.google.android.gms.internal.ads.zzdyr
import com.google.android.gms.internal.ads.zzgcu
import com.elnetra.base.config.remote.model.confignativeuidefault.NativeUiModel
import nativeconfig.NativeUiConfig
import units.toPx

/**
 * Implements zzgcu<zzdyr> so it can be passed where that callback type is expected; the mapping
 * and measuring methods never call the two callbacks themselves.
 */
class NativeUiConfigMapper : zzgcu<zzdyr> {

    /**
     * Sets mContext at once, so every method works right after construction.
     */
    constructor(context: Context) {
        mContext = context
    }

    /**
     * Leaves mContext unset; reading it before assignment throws
     * UninitializedPropertyAccessException, which withContext avoids by assigning it right after
     * this constructor.
     */
    constructor()
    /**
     * Shared by all methods for resources, theme attributes and the toPx conversions; it is public
     * and mutable, so reassigning it changes the context that later calls use.
     */
    lateinit var mContext: Context

    /**
     * Every field is mapped on its own: a null input stays null, so the caller can tell an unset
     * option from a real value, and no output field depends on another.
     */
    fun buildUiConfig(model: NativeUiModel): NativeUiConfig {
        // Margin
        val paddingStart = model.marginLeft?.toPx(mContext)
        val paddingEnd = model.marginRight?.toPx(mContext)
        val paddingTop = model.marginTop?.toPx(mContext)
        val paddingBottom = model.marginBottom?.toPx(mContext)
        //Ad frame
        val nativeBgColor = try {
            // parseColor throws IllegalArgumentException for text it cannot read, such as "#12";
            // the catch turns that into null, so one bad color only drops that color instead of
            // failing the whole config, while "#FF0000" gives an opaque red int.
            if (model.nativeBgColor != null) Color.parseColor(model.nativeBgColor) else null
        } catch (e: Exception) {
            null
        }
        val nativeBgShadowElevation = model.nativeBgShadowElevation?.toPx(mContext)
        val nativeBgRadius = model.nativeBgRadius?.toPx(mContext)

        val nativeStrokeWidth = model.nativeStrokeWidth?.toPx(mContext)
        // Same null-on-failure pattern as the background color; it repeats for every color field
        // below, so a new color option should copy it to keep a bad string from throwing out of
        // buildUiConfig.
        val nativeStrokeColor = try {
            if (model.nativeStrokeColor != null) Color.parseColor(model.nativeStrokeColor) else null
        } catch (e: Exception) {
            null
        }

        val nativeIconSize = model.nativeIconSize?.toPx(mContext)
        val nativeIconRadius = model.nativeIconRadius?.toPx(mContext)

        val nativeCornerTopLeft = model.nativeCornerTopLeft?.toPx(mContext)
        val nativeCornerTopRight = model.nativeCornerTopRight?.toPx(mContext)
        val nativeCornerBottomLeft = model.nativeCornerBottomLeft?.toPx(mContext)
        val nativeCornerBottomRight = model.nativeCornerBottomRight?.toPx(mContext)

        //Call To Action
        val nativeCtaBgColor = try {
            if (model.nativeCtaBgColor != null) Color.parseColor(model.nativeCtaBgColor) else null
        } catch (e: Exception) {
            null
        }
        val nativeCtaTextColor = try {
            if (model.nativeCtaTextColor != null) Color.parseColor(model.nativeCtaTextColor) else null
        } catch (e: Exception) {
            null
        }
        val nativeCtaMinHeight = model.nativeCtaMinHeight?.toPx(mContext)
        val nativeCtaTextSize = model.nativeCtaTextSize?.toPx(mContext)
        val nativeCtaRadius = model.nativeCtaRadius?.toPx(mContext)
        val nativeCtaStrokeWidth = model.nativeCtaStrokeWidth?.toPx(mContext)
        val nativeCtaStrokeColor = try {
            if (model.nativeCtaStrokeColor != null) Color.parseColor(model.nativeCtaStrokeColor) else null
        } catch (e: Exception) {
            null
        }
        // Copied as it is with no conversion; a null here passes straight through to the config.
        val nativeCtaAllCaps = model.nativeCtaAllCaps
        // Ad Body
        val nativePrimaryTextSize = model.nativePrimaryTextSize?.toPx(mContext)
        val nativePrimaryTextColor = try {
            if (model.nativePrimaryTextColor != null) Color.parseColor(model.nativePrimaryTextColor) else null
        } catch (e: Exception) {
            null
        }

        val nativeBodyTextSize = model.nativeBodyTextSize?.toPx(mContext)
        val nativeBodyTextColor = try {
            if (model.nativeBodyTextColor != null) Color.parseColor(model.nativeBodyTextColor) else null
        } catch (e: Exception) {
            null
        }

        val nativeMediaWidth = model.nativeMediaWidth?.toPx(mContext)
        val nativeMediaHeight = model.nativeMediaHeight?.toPx(mContext)
        val nativeMediaBgColor = try {
            if (model.nativeMediaBgColor != null) Color.parseColor(model.nativeMediaBgColor) else null
        } catch (e: Exception) {
            null
        }
        val nativeMediaRadius = model.nativeMediaRadius?.toPx(mContext)

        val nativeMediaCornerTopLeft = model.nativeMediaCornerTopLeft?.toPx(mContext)
        val nativeMediaCornerTopRight = model.nativeMediaCornerTopRight?.toPx(mContext)
        val nativeMediaCornerBottomLeft = model.nativeMediaCornerBottomLeft?.toPx(mContext)
        val nativeMediaCornerBottomRight = model.nativeMediaCornerBottomRight?.toPx(mContext)

        val nativeMediaMarginLeft = model.nativeMediaMarginLeft?.toPx(mContext)
        val nativeMediaMarginRight = model.nativeMediaMarginRight?.toPx(mContext)
        val nativeMediaMarginTop = model.nativeMediaMarginTop?.toPx(mContext)
        val nativeMediaMarginBottom = model.nativeMediaMarginBottom?.toPx(mContext)

        //Ad Sponsored Badge
        val nativeAdBadgeWidth = model.nativeAdBadgeWidth?.toPx(mContext)
        val nativeAdBadgeHeight = model.nativeAdBadgeHeight?.toPx(mContext)
        val nativeAdBadgeBgColor = try {
            if (model.nativeAdBadgeBgColor != null) Color.parseColor(model.nativeAdBadgeBgColor) else null
        } catch (e: Exception) { null }
        val nativeAdBadgeTextColor = try {
            if (model.nativeAdBadgeTextColor != null) Color.parseColor(model.nativeAdBadgeTextColor) else null
        } catch (e: Exception) { null }
        val nativeAdBadgeTextSize = model.nativeAdBadgeTextSize?.toPx(mContext)

        val nativeAdBadgeCornerTopLeft = model.nativeAdBadgeCornerTopLeft?.toPx(mContext)
        val nativeAdBadgeCornerTopRight = model.nativeAdBadgeCornerTopRight?.toPx(mContext)
        val nativeAdBadgeCornerBottomLeft = model.nativeAdBadgeCornerBottomLeft?.toPx(mContext)
        val nativeAdBadgeCornerBottomRight = model.nativeAdBadgeCornerBottomRight?.toPx(mContext)

        val nativeAdBadgeMarginTop = model.nativeAdBadgeMarginTop?.toPx(mContext)
        val nativeAdBadgeMarginBottom = model.nativeAdBadgeMarginBottom?.toPx(mContext)
        val nativeAdBadgeMarginRight = model.nativeAdBadgeMarginRight?.toPx(mContext)
        val nativeAdBadgeMarginLeft = model.nativeAdBadgeMarginLeft?.toPx(mContext)

        // The margins computed first are passed last, with the model's left and right margins
        // becoming marginStart and marginEnd.
        return NativeUiConfig(
            //Ad Frame
            nativeBgColor = nativeBgColor,
            nativeBgShadowElevation = nativeBgShadowElevation,
            nativeBgRadius = nativeBgRadius,
            nativeCornerTopLeft = nativeCornerTopLeft,
            nativeCornerTopRight = nativeCornerTopRight,
            nativeCornerBottomLeft = nativeCornerBottomLeft,
            nativeCornerBottomRight = nativeCornerBottomRight,
            nativeStrokeWidth = nativeStrokeWidth,
            nativeStrokeColor = nativeStrokeColor,

            nativeIconSize = nativeIconSize,
            nativeIconRadius = nativeIconRadius,

            //Call To Action
            nativeCtaBgColor = nativeCtaBgColor,
            nativeCtaTextColor = nativeCtaTextColor,
            nativeCtaMinHeight = nativeCtaMinHeight,
            nativeCtaTextSize = nativeCtaTextSize,
            nativeCtaRadius = nativeCtaRadius,
            nativeCtaStrokeWidth = nativeCtaStrokeWidth,
            nativeCtaStrokeColor = nativeCtaStrokeColor,
            nativeCtaAllCaps = nativeCtaAllCaps,

            //Ad Body
            nativePrimaryTextSize = nativePrimaryTextSize,
            nativePrimaryTextColor = nativePrimaryTextColor,
            nativeBodyTextSize = nativeBodyTextSize,
            nativeBodyTextColor = nativeBodyTextColor,

            //Media
            nativeMediaWidth = nativeMediaWidth,
            nativeMediaHeight = nativeMediaHeight,
            nativeMediaBgColor = nativeMediaBgColor,
            nativeMediaRadius = nativeMediaRadius,

            nativeMediaCornerTopLeft = nativeMediaCornerTopLeft,
            nativeMediaCornerTopRight = nativeMediaCornerTopRight,
            nativeMediaCornerBottomLeft = nativeMediaCornerBottomLeft,
            nativeMediaCornerBottomRight = nativeMediaCornerBottomRight,

            nativeMediaMarginLeft = nativeMediaMarginLeft,
            nativeMediaMarginRight = nativeMediaMarginRight,
            nativeMediaMarginTop = nativeMediaMarginTop,
            nativeMediaMarginBottom = nativeMediaMarginBottom,

            //Ad Sponsored Badge
            nativeAdBadgeWidth = nativeAdBadgeWidth,
            nativeAdBadgeHeight = nativeAdBadgeHeight,
            nativeAdBadgeBgColor = nativeAdBadgeBgColor,
            nativeAdBadgeTextColor = nativeAdBadgeTextColor,
            nativeAdBadgeTextSize = nativeAdBadgeTextSize,

            nativeAdBadgeCornerTopLeft = nativeAdBadgeCornerTopLeft,
            nativeAdBadgeCornerTopRight = nativeAdBadgeCornerTopRight,
            nativeAdBadgeCornerBottomLeft = nativeAdBadgeCornerBottomLeft,
            nativeAdBadgeCornerBottomRight = nativeAdBadgeCornerBottomRight,

            nativeAdBadgeMarginTop = nativeAdBadgeMarginTop,
            nativeAdBadgeMarginBottom = nativeAdBadgeMarginBottom,
            nativeAdBadgeMarginRight = nativeAdBadgeMarginRight,
            nativeAdBadgeMarginLeft = nativeAdBadgeMarginLeft,

            // General
            marginStart = paddingStart,
            marginEnd = paddingEnd,
            marginTop = paddingTop,
            marginBottom = paddingBottom,
        )
    }

    // Returns 2 to 5, growing with the screen size in dp
    fun getScreenSizeClass(): Int {
        val configuration = mContext.resources.configuration
        val screenWidthDp = configuration.screenWidthDp
        val screenHeightDp = configuration.screenHeightDp
        val smallestScreenWidthDp = configuration.smallestScreenWidthDp
        // A smallest width above 600 dp always returns 5, whatever the orientation. Otherwise a
        // phone at 840 x 411 dp landscape returns 5 because its width passes 600; at 411 x 840
        // portrait every part of the inner test holds and a width of 411, being at least 360,
        // gives 3; a 320 dp wide screen gives 2; a 550 x 900 screen fails width < 500 and gives 4.
        if (smallestScreenWidthDp <= 600) {
            return if (screenWidthDp > 600 || (screenWidthDp > 960 && screenHeightDp > 720) || (screenWidthDp > 720 && screenHeightDp > 960)) {
                5
            } else {
                if (screenWidthDp < 500 && (screenWidthDp <= 640 || screenHeightDp <= 480) && (screenWidthDp <= 480 || screenHeightDp <= 640)) {
                    if (screenWidthDp >= 360) 3 else 2
                } else {
                    4
                }
            }
        } else {
            return 5
        }
    }

    fun getActionBarHeight(): Int {
        // Reads the ActionBar styleable through the theme's actionBarStyle, with no AttributeSet
        // and no default style resource, so the height comes from the current theme alone.
        val styledAttributes = mContext.obtainStyledAttributes(
            null,
            R.styleable.ActionBar,
            R.attr.actionBarStyle,
            0
        )
        // Falls back to 0 when the theme sets no height; getLayoutDimension can also return a
        // negative layout constant such as wrap_content, which passes through unchanged.
        val actionBarHeight = styledAttributes.getLayoutDimension(R.styleable.ActionBar_height, 0)
        val resources = mContext.resources
        // When the embed-tabs boolean is false the height is capped at the stacked maximum, so a
        // themed 64 px height with a 48 px cap returns 48; when it is true the 64 stays.
        val height = if (!mContext.resources.getBoolean(R.bool.abc_action_bar_embed_tabs)) minOf(
            actionBarHeight,
            resources.getDimensionPixelSize( R.dimen.abc_action_bar_stacked_max_height)
        ) else actionBarHeight
        // Recycled only after both reads, since a TypedArray must not be read once it has been
        // returned to the pool.
        styledAttributes.recycle()
        return height
    }

    // Success callback: calls zzbcf.e when the j flag is on
    override fun zzb(result: zzdyr?) {
        // The result value is ignored; the cast requires c() to return a Boolean, and a null or
        // any other type throws instead of skipping the call.
        if (zzben.j.c() as Boolean) zzbcf.e(mContext)
    }

    // Failure callback: calls zzbcf.e when the h flag is on and the error is a zzba
    override fun zza(exception: Throwable?) {
        // Both conditions must hold: a null exception or any other Throwable type does nothing,
        // and the flag is read before the type check.
        if (zzben.h.c() as Boolean) {
            if (exception is zzba) {
                zzbcf.e(mContext)
            }
        }
    }

    companion object {
        @JvmStatic
        fun withContext(context: Context): NativeUiConfigMapper {
            // Builds through the no-argument constructor and assigns mContext at once, giving the
            // same state as the one-argument constructor; @JvmStatic lets Java call it as
            // NativeUiConfigMapper.withContext(context).
            val mapper = NativeUiConfigMapper()
            mapper.mContext = context
            return mapper
        }
    }
}

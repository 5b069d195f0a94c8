/*
 * Kotlin extension and top-level forms of the ViewUtils helpers, plus a few that work on views
 * directly: recursive enabling, margin updates that relayout, a margin animation and a per-view
 * click interval. Top-level twins of extensions carry JvmName because both would otherwise become
 * the same static Java method.
 */
package views

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnEnd
import functional.ZeroArgFunction

// Extension and top-level forms of the ViewUtils helpers; they all delegate to ViewUtils.

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

/** VISIBLE when [condition] holds, otherwise GONE. */
fun View.setVisibleIf(condition: Boolean) = ViewUtils.setVisible(this, condition)

/** INVISIBLE when [condition] holds, otherwise VISIBLE. */
fun View.setInvisibleIf(condition: Boolean) = ViewUtils.setInvisibleIf(this, condition)

fun View.showKeyboard() = ViewUtils.showKeyboard(this)

fun View.hideKeyboard() = ViewUtils.hideKeyboard(this)

/**
 * Uses ViewUtils' per-listener guard: each view's listener keeps its own last accepted time.
 */
fun View.setOnClick(action: () -> Any?) = ViewUtils.setOnClick(this, action)

fun View.setOnClick(action: ZeroArgFunction) = ViewUtils.setOnClick(this, action)

/** Click that is dropped while any view set up this way accepted a click in the last 500 ms. */
fun View.onSingleClick(action: () -> Any?) = ViewUtils.setOnSingleClick(this, action)

/** Enables or disables the view and every view under it. */
fun View.setClickableState(clickable: Boolean) {
    isEnabled = clickable
    if (this is ViewGroup) {
        // Recurses through nested groups; only isEnabled changes, and each view's clickable flag
        // stays as it was.
        for (i in 0 until childCount) getChildAt(i).setClickableState(clickable)
    }
}

/** A disabled view also stops taking focus. */
fun View.setEnabledOrFocus(enabled: Boolean) {
    isEnabled = enabled
    isFocusable = enabled
}

fun Context.isTablet(): Boolean = ViewUtils.isTablet(this)

/** Sets the given margins and requests a layout; null keeps the current one. */
fun View.updateMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
    start: Int? = null,
    end: Int? = null,
) {
    // Without margin params, or with no params at all, this returns and nothing changes.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    ViewUtils.updateMargins(params, left, top, right, bottom, start, end)
    // Assigning the params back is what makes the view request a layout; editing their fields
    // alone would not.
    layoutParams = params
}

/** Sets the bottom margin, then moves the top margin from [fromTop] to [toTop]; [onEnd] runs once it arrives. */
fun View.animateMargins(fromTop: Int, toTop: Int, bottom: Int, onEnd: () -> Unit) {
    updateMargins(bottom = bottom)
    // Runs for ValueAnimator's default duration; e.g. fromTop 0 to toTop 120 steps the top margin
    // through the ints between, and each step relays out through updateMargins.
    ValueAnimator.ofInt(fromTop, toTop).apply {
        addUpdateListener { updateMargins(top = it.animatedValue as Int) }
        doOnEnd { onEnd() }
        start()
    }
}

/** Height of the screen in pixels. */
fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels

// Plain function forms, for callers that write show(view) rather than view.show().

@JvmName("showView")
fun show(view: View) = ViewUtils.show(view)

@JvmName("hideView")
fun hide(view: View) = ViewUtils.hide(view)

@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View) = ViewUtils.hideKeyboard(view)

fun isRtl(context: Context): Boolean = ViewUtils.isRtl(context)

/** Width of the screen in pixels. */
fun Activity.screenWidth(): Int = resources.displayMetrics.widthPixels

/** Runs [action] on click; clicks within [intervalMs] of the last accepted one on this view are dropped. */
fun View.setLongClickAction(intervalMs: Int, action: () -> Any?) {
    var last = 0L
    setOnClickListener {
        val now = android.os.SystemClock.elapsedRealtime()
        // The zero check lets the first click through even while the clock is below intervalMs.
        // For example, with 1000 ms, clicks at 5000, 5600 and 6000 run, drop and run.
        if (last == 0L || now - last >= intervalMs) {
            last = now
            action()
        }
    }
}

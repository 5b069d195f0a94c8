/*
 * Static view helpers for Kotlin, through the extension wrappers, and for Java, through JvmStatic:
 * visibility, enabled state, click guards, soft keyboard, screen traits, insets, margins and
 * view-tree scans. There are two click guards. setOnClick keeps a last time per listener, while
 * setOnSingleClick shares lastClickTime across every view, so that value outlives screens. Both
 * guards start from 0, so a click within 500 ms of boot on elapsedRealtime is dropped.
 */
package views

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import functional.ZeroArgFunction

/**
 * View helpers shared by Kotlin and Java screens: visibility, clicks, keyboard, screen traits,
 * margins and padding.
 */
object ViewUtils {

    /** Minimum gap between two accepted clicks. */
    private const val CLICK_INTERVAL_MS = 500L

    /** Alpha of a view switched off with [setActive]. */
    private const val INACTIVE_ALPHA = 0.5f

    /**
     * Time (elapsedRealtime) of the last click accepted by [setOnSingleClick]. Shared by every view
     * using it, so one accepted click blocks all of them for [CLICK_INTERVAL_MS].
     */
    @JvmField
    var lastClickTime: Long = 0L

    /* ---------------- visibility ---------------- */

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    /** VISIBLE when [visible], otherwise GONE. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** INVISIBLE (keeping its space) when [condition] holds, otherwise VISIBLE. */
    @JvmStatic
    fun setInvisibleIf(view: View, condition: Boolean) {
        view.visibility = if (condition) View.INVISIBLE else View.VISIBLE
    }

    /** A visible view becomes GONE; a GONE or INVISIBLE one becomes VISIBLE. */
    @JvmStatic
    fun switchVisibility(view: View) {
        view.visibility = if (view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /* ---------------- state ---------------- */

    @JvmStatic
    fun setEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    /** An inactive view is disabled, stops taking clicks and is dimmed. */
    @JvmStatic
    fun setActive(view: View, active: Boolean) {
        view.isEnabled = active
        view.isClickable = active
        // Alpha is reset to 1 on activation, so any other alpha set earlier is lost.
        view.alpha = if (active) 1f else INACTIVE_ALPHA
    }

    /* ---------------- clicks ---------------- */

    /** Runs [action] on click; clicks within 500 ms of the last accepted one on this view are dropped. */
    @JvmStatic
    fun setOnClick(view: View, action: () -> Any?) {
        // Example: with a click accepted at 1000 ms, one at 1300 is dropped (300 < 500) and one at
        // 1600 runs (600 ≥ 500).
        view.setOnClickListener(debounced { action() })
    }

    @JvmStatic
    fun setOnClick(view: View, action: ZeroArgFunction) {
        view.setOnClickListener(debounced { action.invoke() })
    }

    /**
     * Runs [action] on click unless any view set up this way accepted a click in the last 500 ms
     * (one shared [lastClickTime]). The time is taken after the action returns.
     */
    @JvmStatic
    fun setOnSingleClick(view: View, action: () -> Any?) {
        view.setOnClickListener {
            // Shared time: a tap on one view blocks every other single-click view for 500 ms.
            // Because the time is taken after the action, an action lasting 200 ms from 1000 ms
            // blocks until 1700.
            if (SystemClock.elapsedRealtime() - lastClickTime >= CLICK_INTERVAL_MS) {
                action()
                // If action throws, this line is skipped and lastClickTime keeps its earlier
                // value.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    }

    @JvmStatic
    fun setOnSingleClick(view: View, action: ZeroArgFunction) = setOnSingleClick(view) { action.invoke() }

    // Each listener keeps its own last accepted time.
    private fun debounced(action: () -> Unit): View.OnClickListener {
        // Captured per call, so each listener has its own time, starting at 0.
        var last = 0L
        return View.OnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= CLICK_INTERVAL_MS) {
                last = now
                action()
            }
        }
    }

    /* ---------------- keyboard ---------------- */

    /** Focuses [view] and opens the soft keyboard for it once it is attached. */
    @JvmStatic
    fun showKeyboard(view: View) {
        // Focus comes first, so the keyboard attaches to this view.
        view.requestFocus()
        // View.post holds the runnable until the view is attached, if it is not yet.
        view.post {
            // getSystemService may return null, and the call is skipped then.
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /* ---------------- screen ---------------- */

    /** Smallest screen width of at least 600dp. */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600

    /** Screen size class LARGE or XLARGE. */
    @JvmStatic
    fun isLargeScreen(context: Context): Boolean {
        // The mask keeps only the size bits; sizes are ordered SMALL < NORMAL < LARGE < XLARGE, so
        // >= LARGE takes both large classes.
        val size = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun isRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /** True while [activity] is neither finishing nor destroyed, so UI may still be shown in it. */
    @JvmStatic
    fun canShow(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    /**
     * Whether a navigation bar takes screen space. Read from the window insets once the decor view
     * is attached, otherwise from the system's config_showNavigationBar flag.
     */
    @JvmStatic
    fun hasNavigationBar(activity: Activity): Boolean {
        // rootWindowInsets is null until the decor view is attached; then the resource flag below
        // decides.
        val insets = activity.window?.decorView?.rootWindowInsets
        if (insets != null) {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Visibility is ignored, so a bar hidden for immersive mode still counts; any of
                // left, right or bottom counts, which covers a landscape side bar.
                val nav = insets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars())
                nav.left > 0 || nav.right > 0 || nav.bottom > 0
            } else {
                // Stable insets likewise leave out temporary hiding of the bars.
                @Suppress("DEPRECATION")
                insets.stableInsetLeft > 0 || insets.stableInsetRight > 0 || insets.stableInsetBottom > 0
            }
        }
        val res = activity.resources
        // getIdentifier gives 0 when the resource does not exist, and then the answer is false.
        val id = res.getIdentifier("config_showNavigationBar", "bool", "android")
        return id != 0 && res.getBoolean(id)
    }

    /* ---------------- layout ---------------- */

    /** Sets the given paddings; null keeps the current one. */
    @JvmStatic
    fun updatePadding(view: View, left: Int?, top: Int?, right: Int?, bottom: Int?) {
        // Padding is absolute left and right; e.g. updatePadding(v, null, 8, null, null) changes
        // only the top, to 8 px.
        view.setPadding(
            left ?: view.paddingLeft,
            top ?: view.paddingTop,
            right ?: view.paddingRight,
            bottom ?: view.paddingBottom
        )
    }

    /** Sets the given margins on [params]; null keeps the current one. */
    @JvmStatic
    fun updateMargins(
        params: ViewGroup.MarginLayoutParams,
        left: Int?,
        top: Int?,
        right: Int?,
        bottom: Int?,
        start: Int?,
        end: Int?,
    ) {
        // Example: left 16 with the rest null leaves top, right and bottom as they were.
        params.setMargins(
            left ?: params.leftMargin,
            top ?: params.topMargin,
            right ?: params.rightMargin,
            bottom ?: params.bottomMargin
        )
        // Relative margins are set after the absolute ones and only when given; once set, the
        // layout resolves them over left or right.
        if (start != null) params.marginStart = start
        if (end != null) params.marginEnd = end
    }

    /** Same as [updateMargins]. */
    @JvmStatic
    fun setMargins(
        params: ViewGroup.MarginLayoutParams,
        left: Int?,
        top: Int?,
        right: Int?,
        bottom: Int?,
        start: Int?,
        end: Int?,
    ) = updateMargins(params, left, top, right, bottom, start, end)

    /* ---------------- view tree ---------------- */

    /** Clickable views in the tree under [root] (root included), depth first. */
    @JvmStatic
    fun childViews(root: View): List<View> {
        // Preorder: the root first, then each child's subtree in child order.
        val result = ArrayList<View>()
        collectClickable(root, result)
        return result
    }

    private fun collectClickable(view: View, out: MutableList<View>) {
        // A view counts when it is clickable or holds a click listener. Its children are still
        // scanned, so nested clickables follow their clickable parent.
        if (view.isClickable || view.hasOnClickListeners()) out.add(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) collectClickable(view.getChildAt(i), out)
        }
    }

    /**
     * Readable label of [view]: a text view's text (an edit field's hint, never its input), a
     * group's child labels joined by spaces, else the content description. Empty when none.
     */
    @JvmStatic
    fun labelOf(view: View): String {
        // EditText is checked before TextView because it is one, which would otherwise read the
        // typed text instead of the hint. For example, a group holding a TextView "Merge" and an
        // ImageView with no description gives "Merge", since the empty label is filtered out. A
        // group's own content description is never read.
        val label = when (view) {
            is EditText -> view.hint?.toString().orEmpty()
            is TextView -> view.text?.toString().orEmpty()
            is ViewGroup -> (0 until view.childCount)
                .map { labelOf(view.getChildAt(it)) }
                .filter { it.isNotEmpty() }
                .joinToString(" ")
            else -> view.contentDescription?.toString().orEmpty()
        }
        // Trim drops outer spaces, e.g. from child text that ends in a space.
        return label.trim()
    }
}

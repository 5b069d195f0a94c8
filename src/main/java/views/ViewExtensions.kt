package views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import functional.ZeroArgFunction

// Extension and top-level forms of the ViewUtils helpers; they all delegate to ViewUtils.

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.gone() = ViewUtils.gone(this)

/** VISIBLE when [condition] holds, otherwise GONE. */
fun View.setVisibleIf(condition: Boolean) = ViewUtils.setVisibleIf(this, condition)

/** INVISIBLE when [condition] holds, otherwise VISIBLE. */
fun View.setInvisibleIf(condition: Boolean) = ViewUtils.setInvisibleIf(this, condition)

fun View.showKeyboard() = ViewUtils.showKeyboard(this)

fun View.hideKeyboard() = ViewUtils.hideKeyboard(this)

fun View.setOnClick(action: () -> Any?) = ViewUtils.setOnClick(this, action)

fun View.setOnClick(action: ZeroArgFunction) = ViewUtils.setOnClick(this, action)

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
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    ViewUtils.updateMargins(params, left, top, right, bottom, start, end)
    layoutParams = params
}

// Plain function forms, for callers that write show(view) rather than view.show().

@JvmName("showView")
fun show(view: View) = ViewUtils.show(view)

@JvmName("hideView")
fun hide(view: View) = ViewUtils.hide(view)

@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View) = ViewUtils.hideKeyboard(view)

fun isRtl(context: Context): Boolean = ViewUtils.isRtl(context)

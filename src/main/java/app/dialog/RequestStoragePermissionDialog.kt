/*
 * Permission dialog base that, in onCreate, casts itself to OptionsDialog, inflates the storage
 * permission layout onto that instance and wires it up. The window width comes from the shorter
 * screen edge, and the icon, button tint and highlighted app name all take their color or image
 * from fileType. A Main-dispatcher scope backed by one Job is cancelled on dismiss and on detach.
 * When edgeToEdgeEnabled is set, navigation bars are hidden in onCreate and again on every window
 * focus change.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.DialogRequestStoragePermissionBinding
import kotlin.coroutines.CoroutineContext
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import app.filemanager.dialog.OptionsDialog
import app.filemanager.dialog.DialogDismissListener
import views.onSingleClick
import views.setOnClick

abstract class RequestStoragePermissionDialog constructor(
    context: Context,
) : Dialog(context), CoroutineScope {
    /**
     * Evaluated on each access, so job can be declared below it. Cancelling this context cancels
     * every coroutine launched in this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Never replaced after cancellation, so anything launched in this scope after a dismiss or
     * detach is cancelled at once.
     */
    private val job: Job = Job()

    /**
     * Read in onCreate and onWindowFocusChanged, so it must be set before the dialog is first
     * shown to apply on creation.
     */
    open var edgeToEdgeEnabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The content is set up on the concrete dialog.
        val dialog = this as OptionsDialog
        // The cast just above throws ClassCastException for any subclass that is not an
        // OptionsDialog. The binding must be stored on that instance before the later binding!!
        // reads.
        val contentBinding = DialogRequestStoragePermissionBinding.inflate(LayoutInflater.from(dialog.context))
        dialog.binding = contentBinding
        dialog.setContentView(contentBinding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(true)

        // Using the shorter of the two display dimensions keeps the width the same in both
        // orientations; for example, on a 1080x2400 display this gives 1080.
        val widthScreen =
            min(
                Resources.getSystem().displayMetrics.widthPixels,
                Resources.getSystem().displayMetrics.heightPixels,
            )
        // If _20dp resolves to 60 px, then 1080 - 60 = 1020 px wide.
        val widthDialog =
            widthScreen -
                dialog.context.resources.getDimensionPixelOffset(R.dimen._20dp)
        dialog.window?.let {
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Set after the two transparent backgrounds, so this drawable is the one that ends up
            // on the window.
            it.setBackgroundDrawableResource(R.drawable.bg_dialog_raidus12)
            // The width is fixed to widthDialog and the height follows the content.
            it.setLayout(widthDialog, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // binding is assigned just above, so the !! holds for the rest of onCreate.
        // The callback, if set, then dismiss (DispatchClickListener kind 4).
        dialog.binding!!.btnAllow.setOnClick {
            dialog.callback?.invoke()
            dialog.dismiss()
        }

        // getBackgroundColor gives a color resource id, resolved here for the button tint and
        // again below for the span.
        val color = dialog.context.getColor(dialog.fileType.getBackgroundColor())
        val iconRes = dialog.fileType.getRequestIcon()
        dialog.binding!!.ivPermission.setImageResource(iconRes)
        dialog.binding!!.btnAllow.backgroundTintList = ColorStateList.valueOf(color)

        val appName = dialog.context.getString(R.string.app_name).trim()
        val contentView = dialog.binding!!.tvContent
        // The message must contain appName; otherwise indexOf below returns -1 and the span range
        // is invalid.
        val content = dialog.context.getString(R.string.main_access_all_file, appName)
        val highlightColor = dialog.fileType.getBackgroundColor()

        // Highlight the app name inside the message
        val start = content.indexOf(appName)
        // For example, appName "Docs" found at index 12 gives a span of [12, 16), which is both
        // colored and bolded.
        val end = start + appName.length
        val spannableString = SpannableStringBuilder(content)
        spannableString.setSpan(
            ForegroundColorSpan(
                dialog.context.getColor(
                    highlightColor,
                ),
            ),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentView.text = spannableString

        // Created with the dialog itself, so the listener gets this instance.
        dialog.setOnDismissListener(DialogDismissListener(dialog))

        // Close only dismisses (BindingInitializer kind 6).
        dialog.binding!!.imgClose.onSingleClick { dialog.dismiss() }

        // Hides the navigation bars, and a swipe only brings them back for a short time.
        if (edgeToEdgeEnabled) {
            val insetsController =
                WindowInsetsControllerCompat(
                    window!!,
                    window!!.decorView,
                )
            insetsController.hide(WindowInsetsCompat.Type.navigationBars())
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    /**
     * Cancels after the base dismiss. Cancelling a Job that is already cancelled has no further
     * effect, so the same call in onDetachedFromWindow is harmless.
     */
    override fun dismiss() {
        super.dismiss()
        coroutineContext.cancel()
    }

    /**
     * Runs on both gaining and losing focus, and hides the navigation bars again each time.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (edgeToEdgeEnabled) {
            val insetsController =
                WindowInsetsControllerCompat(
                    window!!,
                    window!!.decorView,
                )
            insetsController.hide(WindowInsetsCompat.Type.navigationBars())
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        coroutineContext.cancel()
    }
}

/*
 * Keeps process-wide reader state: the editor handlers, the one alert that may be showing and the
 * context it was built on. showAlertDialog first clears any earlier alert, so at most one stays
 * open. Also offers helpers for screen size, window position and the keyboard.
 */
package reader

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Point
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import views.ViewUtils
import handlers.EditorDataHandler
import handlers.EditorStorageHandler

/**
 * The reader's dialogs and the document handlers that the reader installs once per process. One
 * alert shows at a time.
 */
object DialogHelper {
    /**
     * Null until some caller assigns it; nothing here sets it.
     */
    var dataHandler: EditorDataHandler? = null
    var storageHandler: EditorStorageHandler? = null
    /** The alert that shows, if one does. */
    @JvmStatic
    var alertDialog: AlertDialog? = null
        /**
         * Outside code can read it but not replace it; the dismiss listener also clears it however
         * the dialog closes.
         */
        private set
    /**
     * Compared by identity, so another Activity instance, even of the same class, cannot close the
     * alert.
     */
    private var alertContext: Context? = null

    /** Asks a yes/no question; each answer runs its action and closes the dialog. */
    fun showAlertDialog(
        context: Context,
        onYes: () -> Unit,
        onNo: () -> Unit,
        title: String,
        message: String,
        yesText: String,
        noText: String,
    ) {
        clearCustomDialog()
        alertContext = context
        alertDialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(yesText) { _, _ -> onYes() }
            .setNegativeButton(noText) { _, _ -> onNo() }
            .setOnDismissListener { alertDialog = null }
            .show()
    }

    /** Closes the alert if it belongs to [context]. */
    fun closeAlertDialog(context: Context) {
        if (alertContext === context) clearCustomDialog()
    }

    @JvmStatic
    fun clearCustomDialog() {
        alertDialog?.dismiss()
        alertDialog = null
        alertContext = null
    }

    /** The text selection actions of the editor's fields: the system's own. */
    @JvmField
    val actionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        // True keeps the selection mode alive; the false returns change no menu items and handle
        // no clicks, leaving the system's own actions in place.
        override fun onCreateActionMode(mode: ActionMode, menu: Menu) = true
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
        override fun onDestroyActionMode(mode: ActionMode) {}
    }

    /**
     * Width and height in pixels, taken from the resources' display metrics.
     */
    @JvmStatic
    fun getScreenSize(context: Context): Point =
        context.resources.displayMetrics.let { Point(it.widthPixels, it.heightPixels) }

    /** Where the activity's window lies on the screen. */
    @JvmStatic
    fun getWindowLocation(context: Context, location: IntArray) {
        (context as Activity).window.decorView.getLocationOnScreen(location)
    }

    /**
     * A context that is not an Activity, or has no window, is ignored.
     */
    @JvmStatic
    fun hideKeyboard(context: Context) {
        (context as? Activity)?.window?.let { ViewUtils.hideKeyboard(it.decorView) }
    }
}

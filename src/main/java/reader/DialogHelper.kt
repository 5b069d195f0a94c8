package reader

import android.app.AlertDialog
import android.content.Context
import handlers.EditorDataHandler
import handlers.EditorStorageHandler

/**
 * The reader's dialogs and the document handlers that the reader installs once per process. One
 * alert shows at a time.
 */
object DialogHelper {
    var dataHandler: EditorDataHandler? = null
    var storageHandler: EditorStorageHandler? = null
    /** The alert that shows, if one does. */
    @JvmStatic
    var alertDialog: AlertDialog? = null
        private set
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

    fun clearCustomDialog() {
        alertDialog?.dismiss()
        alertDialog = null
        alertContext = null
    }
}

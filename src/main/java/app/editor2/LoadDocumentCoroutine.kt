/*
 * Decides which PdfFile the reader opens and stores it on D()'s result. It tries the intent's
 * parcelable extra first, then resolves the intent's data URI on the IO dispatcher. The Ref flag
 * is set only by that fallback when a URI is present. When the flag is set, it triggers
 * loadBackground in the viewModelScope of D()'s result.
 */
package app.editor2

import android.os.Build
import android.os.Parcelable
import android.view.WindowManager
import androidx.lifecycle.viewModelScope
import app.compat.getPdfFile
import app.filetypes.isSupportedPath
import com.artifex.sonui.editor.BaseOfficeReaderActivity
import com.elnetra.featuremain.filemanager.domain.PdfFile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun loadDocumentCoroutine(activity: BaseOfficeReaderActivity) {
    val fileRef = Ref.BooleanRef()
    var doc: PdfFile? =
        if (Build.VERSION.SDK_INT >= 33) {
            getPdfFile(activity.intent)
        } else {
            activity.intent.getParcelableExtra<Parcelable>("KEY_DATA") as? PdfFile
        }
    // A missing extra, or one that is not a PdfFile, yields null here and sends resolution to the
    // URI path.
    if (doc == null) {
        doc = withContext(Dispatchers.IO) {
            resolveIntentFileCoroutine(activity, fileRef)
        }
    }
    if (doc != null) {
        doc.isUserInteracted = true
    }

    activity.D().openInApp = activity.intent.getBooleanExtra("KEY_OPEN_IN_APP", false)
    if (doc != null && doc.filePath.isSupportedPath()) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    activity.D().pdfFile = doc
    if (fileRef.element) {
        val viewModel = activity.D()
        viewModel.viewModelScope.launch {
            viewModel.loadBackground()
        }
    }
}

/*
 * Turns the intent's data URI into a PdfFile, and returns null without touching fileRef when the
 * intent has no URI. A non-local URI is used directly when storage is permitted. Every other URI
 * gets an app-name-prefixed file name and is copied into cache. The PdfFile and D()'s result then
 * both hold the path of the copy.
 */
package app.editor2

import app.fileutils.copyUriToCache
import app.fileutils.isLocalUri
import app.fileutils.toPdfFile
import app.resid.StringResources
import com.artifex.sonui.editor.BaseOfficeReaderActivity
import com.elnetra.featuremain.filemanager.domain.PdfFile
import kotlin.jvm.internal.Ref
import app.permission.mStoragePermitted

suspend fun resolveIntentFileCoroutine(
    activity: BaseOfficeReaderActivity,
    fileRef: Ref.BooleanRef,
): PdfFile? {
    return activity.intent.data?.let { uri ->
        fileRef.element = true
        val openDirectly = activity.mStoragePermitted() && !uri.isLocalUri()
        if (openDirectly) {
            activity.toPdfFile(uri)
        } else {
            val pdfFile = activity.toPdfFile(uri)
            pdfFile.fileName = activity.getString(StringResources.all_appname_suffix) + "_" + pdfFile.fileName
            val cachedFile = activity.applicationContext.copyUriToCache(uri, pdfFile.fileName)
            pdfFile.filePath = cachedFile.path
            activity.D().cachedPath = cachedFile.path
            pdfFile
        }
    }
}

/*
 * Copies a document hand-off from the calling activity's launch intent onto a new intent, so the
 * next screen receives the same document. Both launchers call it before adding their own extras.
 */
package app.launchers

import android.app.Activity
import android.content.Intent

/** Extra carrying the MIME type of a document handed over by another app. */
const val KEY_TYPE_ACTION_INTENT = "KEY_TYPE_ACTION_INTENT"

/**
 * Passes a document opened from another app on to the next screen: for a VIEW launch with a data
 * URI the action, the URI with read access and its MIME type are copied. Other launches copy
 * nothing.
 */
internal fun Intent.forwardDocument(from: Activity): Intent {
    // With no launch intent, the new intent is left untouched.
    val source = from.intent ?: return this
    // Shortcuts and the daily reminder also use VIEW, but carry no document.
    val document = source.data
    if (source.action != Intent.ACTION_VIEW || document == null) return this
    action = Intent.ACTION_VIEW
    data = document
    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // The caller may have named the type already; otherwise the provider is asked for it.
    val type = source.getStringExtra(KEY_TYPE_ACTION_INTENT)
        ?: source.type
        ?: from.contentResolver.getType(document)
    // The type can still be null when none of the three sources knows it; the extra is then stored
    // as null.
    putExtra(KEY_TYPE_ACTION_INTENT, type)
    return this
}

/*
 * Opens a link through an ACTION_VIEW intent started from the fragment. If no app can handle the
 * intent, startActivity throws ActivityNotFoundException.
 */
package app.utils

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Helpers the scanner's host calls. */
object AndroidUtils {
    /** Opens [link] of a terms or policy page in the browser. */
    fun react(fragment: Fragment, link: String) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}

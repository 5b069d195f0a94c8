/*
 * A thin wrapper over ResourcesCompat.getFont; JvmStatic lets Java call FontLoader.getFont without
 * going through INSTANCE.
 */
package app.font

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/** Loads the app's font resources as typefaces. */
object FontLoader {
    @JvmStatic
    fun getFont(@FontRes fontRes: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, fontRes)
}

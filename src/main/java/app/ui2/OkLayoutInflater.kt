package app.ui2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * A [LayoutInflater] that can inflate layouts on a background thread.
 */
class OkLayoutInflater(context: Context) : LayoutInflater(context) {

    /**
     * Inflated views get AppCompat widget substitution only when the activity's delegate is
     * installed as the factory; other contexts fall back to the platform classes.
     */
    init {
        if (context is AppCompatActivity) {
            factory2 = context.delegate as LayoutInflater.Factory2
        }
    }

    override fun cloneInContext(newContext: Context): LayoutInflater {
        return OkLayoutInflater(newContext)
    }

    override fun onCreateView(name: String, attrs: AttributeSet): View {
        // Each prefix is tried in order; a miss throws ClassNotFoundException and the next prefix
        // is tried.
        for (prefix in classPrefixes) {
            try {
                val view = createView(name, prefix, attrs)
                if (view != null) {
                    return view
                }
            } catch (e: ClassNotFoundException) {
                // In this case we want to let the base class take a crack at it.
            }
        }

        // Reached only when no prefix yielded a view, so the base class gets the final attempt.
        return super.onCreateView(name, attrs)
    }

    private companion object {
        val classPrefixes = arrayOf(
            "android.widget.",
            "android.webkit.",
            "android.app.",
        )
    }
}

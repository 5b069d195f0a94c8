/*
 * Subclasses give the layout and binding, fill setupViews, and may override the other hooks and
 * the two behavior flags. The base applies those flags to the sheet's behavior each time the sheet
 * starts.
 */
package lanrevik.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import app.threading.AppExecutors
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.Lazy
import prefs.AppPreferences
import javax.inject.Inject

/**
 * Base of the bottom sheets that bind the layout given to the constructor. Once the view exists
 * [bindListeners], [setupViews] and [observeData] run in that order; [sheetId] tells the sheet
 * apart from others. Hilt fills the lazies (subclasses are entry points).
 */
abstract class BaseInputSheet(
    @LayoutRes layoutId: Int,
    val sheetId: Int = 0,
) : BottomSheetDialogFragment(layoutId) {

    /**
     * Lazy injection delays building AppPreferences and AppExecutors until a subclass first reads
     * them.
     */
    @Inject
    lateinit var appPreferencesLazy: Lazy<AppPreferences>

    @Inject
    lateinit var appExecutorsLazy: Lazy<AppExecutors>

    /**
     * Dagger's Lazy returns the same instance on every get.
     */
    val appPreferences: AppPreferences get() = appPreferencesLazy.get()

    val appExecutors: AppExecutors get() = appExecutorsLazy.get()

    abstract val binding: ViewBinding

    /** When true the sheet opens fully expanded. */
    open val expandOnShow: Boolean = false

    /** Whether the user can drag the sheet. */
    open val isDraggable: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        setupViews()
        observeData()
    }

    /**
     * The dialog and its behavior exist by onStart. A dialog that is not a BottomSheetDialog
     * leaves both flags unapplied.
     */
    override fun onStart() {
        super.onStart()
        val behavior = (dialog as? BottomSheetDialog)?.behavior ?: return
        behavior.isDraggable = isDraggable
        // Without expandOnShow the sheet keeps the behavior's own starting state.
        if (expandOnShow) behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    open fun bindListeners() {}

    abstract fun setupViews()

    open fun observeData() {}
}

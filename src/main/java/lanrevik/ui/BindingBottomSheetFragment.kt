/*
 * Subclasses give the layout and a LiveData. The user cannot cancel the sheet, so only a new value
 * from that LiveData closes it.
 */
package lanrevik.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Bottom sheet showing the layout named by [layoutId]; it closes when [binding2] brings a value. */
abstract class BindingBottomSheetFragment : BottomSheetDialogFragment() {

    abstract val layoutId: Int

    abstract val binding2: LiveData<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        // LiveData hands a new observer its current value at once. Remembering that value means an
        // object X present at start is ignored, and only a later, different object dismisses.
        val seen = binding2.value
        binding2.observe(viewLifecycleOwner) { if (it !== seen) dismissAllowingStateLoss() }
    }
}

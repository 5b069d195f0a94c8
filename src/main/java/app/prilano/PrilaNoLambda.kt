package app.prilano

import scanner.host.ScannerHostEvent.Policy as EmitLoadingTask
import scanner.host.ScannerHostEvent.TermsOfUse as EmitCompletionTask
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Each index selects one callback: 0 emits a completion task, 1 emits a loading task, and any
 * other index returns the parent fragment.
 */
class PrilaNoLambda(
    val owner: PrilaNoBottomSheet,
    val index: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> {
            val vm = owner.viewModel
            // The emit suspends, so it is launched in the view model's scope rather than run on
            // the click path.
            vm.viewModelScope.launch { vm.sendEvent(EmitCompletionTask) }
            Unit
        }

        1 -> {
            val vm = owner.viewModel
            vm.viewModelScope.launch { vm.sendEvent(EmitLoadingTask) }
            Unit
        }

        else -> {
            owner.requireParentFragment()
        }
    }
}

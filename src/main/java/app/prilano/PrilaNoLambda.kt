package app.prilano

import scanner.host.ScannerHostEvent.Policy
import scanner.host.ScannerHostEvent.TermsOfUse
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Each index selects one callback: 0 asks for the terms of use, 1 for the privacy policy (the
 * scanner host's TermsOfUse and Policy screens), and any other index returns the parent fragment.
 */
class PrilaNoLambda(
    val owner: PrilaNoBottomSheet,
    val index: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> {
            val vm = owner.viewModel
            vm.viewModelScope.launch { vm.sendEvent(TermsOfUse) }
            Unit
        }

        1 -> {
            val vm = owner.viewModel
            vm.viewModelScope.launch { vm.sendEvent(Policy) }
            Unit
        }

        else -> {
            owner.requireParentFragment()
        }
    }
}

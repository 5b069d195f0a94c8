/*
 * Shows the converting bottom sheet and exposes, as binding2, the error events of a
 * ScanHostViewModel it shares with its parent fragment. The view model's store, factory and extras
 * all come from the parent. They are resolved lazily, so the parent fragment must exist by the
 * time binding or viewModel is first read.
 */
package lanrevik.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import app.resid.LayoutIds
import scanner.host.ScanHostViewModel

class ConvertingProgressFragment : BindingBottomSheetFragment() {
    override val layoutId: Int
        get() {
            return LayoutIds.bottom_sheet_converting
        }

    /**
     * Reading this first reads viewModel.value, so requireParentFragment runs at that moment.
     */
    val binding: Lazy<Any> = lazy(ParentFragmentSupplier(this, 0))

    override val binding2: LiveData<*>
        get() {
            return this.binding.value as LiveData<*>
        }

    val viewModel: ViewModelLazy<ScanHostViewModel>

    init {
        // The view model is shared with the parent fragment.
        val ownerProducer = ParentFragmentSupplier(this, 1)
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() as ViewModelStoreOwner }
        val storeProducer = { ownerLazy.value.viewModelStore }
        val extrasProducer = ViewModelExtrasSupplier(ownerLazy)
        val factoryProducer = { (ownerLazy.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory }
        viewModel = ViewModelLazy(ScanHostViewModel::class, storeProducer, factoryProducer, extrasProducer)
    }

    companion object
}

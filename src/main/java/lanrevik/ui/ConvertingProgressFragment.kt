package lanrevik.ui

import androidx.lifecycle.ViewModelLazy
import app.resid.StringResources
import app.scanpreview.ScanViewModel
import solverex.LazyInitializer
import solverex.ViewModelFactoryLambda
import solverex.ViewModelProducer
import state.ReaderStateHolder

class ConvertingProgressFragment : BindingBottomSheetFragment() {
    override val layoutId: Int
        get() {
            return StringResources.all_converting_in_progress
        }

    /**
     * Resolved on first access; it reads the shared view model's error events, so the parent must
     * already be attached by then.
     */
    val binding: Lazy<Any> = lazy(ParentFragmentSupplier(this, 0))

    override val binding2: ReaderStateHolder
        get() {
            return this.binding.value as ReaderStateHolder
        }

    val viewModel: ViewModelLazy<ScanViewModel>

    init {
        // The view model is shared with the parent fragment.
        val ownerProducer = ParentFragmentSupplier(this, 1)
        // NONE skips locking, so this owner lazy must be read from a single thread.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, LazyInitializer(ownerProducer, 5))
        val storeProducer = ViewModelProducer(ownerLazy, 5)
        val extrasProducer = ViewModelExtrasSupplier(ownerLazy)
        val factoryProducer = ViewModelFactoryLambda(1, this, ownerLazy)
        // Store, factory and extras all come from the same owner lazy, so the parent fragment is
        // looked up once and all three agree.
        viewModel = ViewModelLazy(ScanViewModel::class, storeProducer, factoryProducer, extrasProducer)
    }

    companion object
}

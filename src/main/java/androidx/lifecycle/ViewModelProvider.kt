package androidx.lifecycle

import M1.e_2
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Scopes [ViewModel] instances to a [ViewModelStore], creating missing ones through a [Factory].
 */
public class ViewModelProvider
/**
 * Creates ViewModelProvider
 *
 * @param store              `ViewModelStore` where ViewModels will be stored.
 * @param factory            new instances of ViewModels
 * @param defaultCreationExtras extras for ViewModels
 */(
    store: ViewModelStore,
    factory: Factory,
    defaultCreationExtras: CreationExtras
) {
    // Every lookup goes through impl, which is built from the same store, factory and extras as
    // this provider.
    @JvmField
    public val impl: e_2 = e_2(store, factory, defaultCreationExtras)

    /**
     * Creates `ViewModelProvider`, which will create ViewModels via the given
     * `factory` and retain them in a store of the given `ViewModelStoreOwner`.
     *
     * @param owner   `ViewModelStoreOwner` whose `ViewModelStore` will be used to
     * retain `ViewModels`
     * @param factory a `Factory` to instantiate new `ViewModels`
     */
    public constructor(owner: ViewModelStoreOwner, factory: Factory) : this(
        owner.viewModelStore,
        factory,
        if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    )

    /**
     * Creates `ViewModelProvider`, which will create ViewModels via the given
     * `factory` and retain them in a store of the given `ViewModelStore`.
     *
     * @param store   `ViewModelStore` where ViewModels will be stored.
     * @param factory a `Factory` to instantiate new `ViewModels`
     */
    public constructor(store: ViewModelStore, factory: Factory) : this(
        store, factory,
        CreationExtras.Empty
    )

    /**
     * Returns an existing ViewModel or creates a new one, keyed by the qualified name
     * of [modelClass].
     *
     * @param modelClass The class of the ViewModel to create an instance of it if it is not
     * present.
     * @param T          The type parameter for the ViewModel.
     * @return A ViewModel that is an instance of the given type `T`.
     * @throws IllegalArgumentException if [modelClass] is a local or anonymous class.
     */
    public fun <T : ViewModel> get(modelClass: KClass<T>): T {
        // qualifiedName is null for local and anonymous classes, so these can never be looked up
        // here.
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key is fixed per class. For com.example.MainVm it is
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.example.MainVm", so every call for
        // that class passes the same key.
        return impl.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName")
    }

}

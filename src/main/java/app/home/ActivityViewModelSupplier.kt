/*
 * Hands back one piece of the host activity's view-model setup, chosen by index: 0 gives its
 * view-model store, 1 its default creation extras, and any other index its default factory.
 */
package app.home

import kotlin.jvm.internal.Lambda

class ActivityViewModelSupplier(val owner : MainPagerFragment, val index : Int) :
    Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when(index) {
            0-> {
                owner.requireActivity().viewModelStore
            }
            1-> {
                owner.requireActivity().getDefaultViewModelCreationExtras()
            }
            else-> {
                owner.requireActivity().getDefaultViewModelProviderFactory()
            }
        }
    }

}

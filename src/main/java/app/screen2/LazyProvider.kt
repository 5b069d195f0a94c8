/*
 * Returns one of the fragment's Dagger Lazy dependencies, chosen by type code. Any code other than
 * 0, 1 or 2 returns the event model.
 */
package app.screen2

class LazyProvider(private val fragment: BaseScreenFragment, private val type: Int) :
    () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> fragment.preferencesLazy.get()
            1 -> fragment.adViewModelLazy.get()
            2 -> fragment.configLazy.get()
            else -> fragment.eventModelLazy.get()
        }
    }
}

/*
 * Each state is a singleton with a fixed view type: Normal is 0, Toggle is 1.
 */
package optionmode

/**
 * Kind of row an option stands for in the option list; the adapter picks its layout by viewType().
 */
sealed class OptionModeState {
    abstract fun viewType(): Int

    /** A plain row with an optional check mark. */
    object Normal : OptionModeState() {
        /**
         * Kept distinct from Toggle's value so the adapter can tell the two layouts apart.
         */
        const val VIEW_TYPE = 0
        override fun viewType() = VIEW_TYPE
    }

    /** A row with a switch. */
    object Toggle : OptionModeState() {
        const val VIEW_TYPE = 1
        override fun viewType() = VIEW_TYPE
    }
}

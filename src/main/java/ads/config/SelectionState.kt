/*
 * Styles of the language screen's confirm button. fromRemote lowercases the value before matching,
 * so "TEXT" gives TextButton, while null or an unknown value returns the caller's default.
 */
package ads.config

/** How the language screen's confirm button looks. */
enum class SelectionState {
    /** Image button with the "apply" icon. */
    ApplyIconButton,

    /** Image button with the round "save" icon. */
    SaveIconButton,

    /** Text button without an icon. */
    TextButton,

    /** Text button with the "save" icon. */
    SaveTextButton;

    companion object {
        /** Maps a remote value ("apply_icon", "save_icon", "text", "save_text") to a state. */
        fun fromRemote(value: String?, default: SelectionState): SelectionState = when (value?.lowercase()) {
            "apply_icon" -> ApplyIconButton
            "save_icon" -> SaveIconButton
            "text" -> TextButton
            "save_text" -> SaveTextButton
            else -> default
        }
    }
}

/*
 * Row styles for the language list. fromRemote matches case-insensitively and falls back to the
 * caller's default on null or unknown values.
 */
package ads.config

/** Background style of the language list rows. */
enum class LanguageData {
    Filled,
    Stroked;

    companion object {
        /** Maps a remote value ("filled", "stroked") to a style. */
        fun fromRemote(value: String?, default: LanguageData): LanguageData = when (value?.lowercase()) {
            "filled" -> Filled
            "stroked" -> Stroked
            else -> default
        }
    }
}

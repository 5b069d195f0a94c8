package com.elnetra.featurefirst.language

/** The language screen the launcher opens unless the remote config asks for the enhanced one. */
class LanguageActivity : BaseLanguageActivity() {
    companion object {
        /** Index of the language the list treats as the default selection. */
        const val DEFAULT_INDEX = 0
    }
}

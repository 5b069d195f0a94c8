/*
 * Concrete language screen; it takes all behaviour from BaseLanguageActivity.
 */
package com.elnetra.featurefirst.language

class LanguageActivity : BaseLanguageActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
}

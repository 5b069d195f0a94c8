package com.elnetra.featurefirst.language

/** The language screen the launcher opens unless the remote config asks for the enhanced one. */
class LanguageActivity : BaseLanguageActivity()

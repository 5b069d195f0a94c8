package app.language

/** A callback of the second language screen's list: a group header or a language was tapped. */
typealias LanguageActions = () -> Unit

package app.feedback

/** What the exit-feedback sheet runs when the user confirms. */
typealias FeedbackHandler = () -> Unit

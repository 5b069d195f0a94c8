package app.action

/** Shares the app's store page. */
data object ShareApp : Action(0)

/** Opens the language screen; after the onboarding [isFromOnboard] is false and the screen comes back. */
data class OpenLanguageAfterOnboard(val isFromOnboard: Boolean) : Action(0)

/** Opens the store's subscriptions page for the app. */
data object OpenManageSubscriptions : Action(0)

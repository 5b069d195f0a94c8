package app.resource

import app.screen.UiResource

/**
 * A loaded result. Equality is by identity, so every new Success published to a StateFlow reaches
 * its collectors even when the data compares equal.
 */
class Success<T>(val data: T) : UiResource(0)

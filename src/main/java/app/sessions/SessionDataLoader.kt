package app.sessions

/**
 * Loads session data from the session store.
 */

class SessionDataLoader(private val owner: SessionRepository) {
    suspend fun load() {
        // Delegates to the session store, passing a PageCropFragment built from the owner and 0.
        owner.sessionStore.load(PageCropFragment(owner, 0))
    }
}

/*
 * Each run call adds one to openAppCount on the preferences from the view model, so two calls
 * count two opens.
 */
package app.splash

/**
 * Reads the settings from disk while the splash draws and counts this app open. Runs on a
 * background dispatcher (see [SplashInitCoroutine]).
 */
class SplashLoadCoroutine(
    private val viewModel: SplashViewModel,
) {
    fun run() {
        val preferences = viewModel.appPreferences.get()
        preferences.openAppCount += 1
    }
}

/*
 * Runs SplashLoadCoroutine on the IO dispatcher and suspends until it finishes.
 */
package app.splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashInitCoroutine(
    private val viewModel: SplashViewModel,
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            SplashLoadCoroutine(viewModel).run()
        }
    }
}

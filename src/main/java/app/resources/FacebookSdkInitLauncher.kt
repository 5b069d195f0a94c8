package app.resources

import com.elnetra.base.BaseApp
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Chạy [FacebookSdkInit] trên dispatcher nền.
 */
class FacebookSdkInitLauncher(private val app: BaseApp) {
    suspend operator fun invoke() {
        // FacebookSdkInit runs on the IO dispatcher, and the caller suspends until it returns.
        withContext(Dispatchers.IO) { FacebookSdkInit(app).invoke() }
    }
}

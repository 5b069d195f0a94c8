package app.resources

import com.elnetra.base.BaseApp
import kotlinx.coroutines.withContext
import oc.M_2

/**
 * Chạy [FacebookSdkInit] trên dispatcher nền.
 */
class FacebookSdkInitLauncher(private val app: BaseApp) {
    suspend operator fun invoke() {
        // FacebookSdkInit runs on M_2.b, and the caller suspends until it returns.
        withContext(M_2.b) { FacebookSdkInit(app).invoke() }
    }
}

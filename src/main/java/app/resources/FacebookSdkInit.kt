package app.resources

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.elnetra.base.BaseApp

/**
 * Khởi tạo Facebook Android SDK và kích hoạt app events cho [app].
 */
class FacebookSdkInit(private val app: BaseApp) {
    /** Chỉ chạy khi SDK chưa được khởi tạo. */
    operator fun invoke() {
        // The whole body, including activateApp, is skipped once the SDK is initialized.
        if (!FacebookSdk.isInitialized()) {
            val applicationContext = app.applicationContext
            // sdkInitialize runs while holding the lock on FacebookSdk's class object.
            synchronized(FacebookSdk::class.java) {
                FacebookSdk.sdkInitialize(applicationContext)
            }
            // This call runs after the synchronized block and outside the lock.
            AppEventsLogger.activateApp(app, null)
        }
    }
}

package app.resources

import com.facebook.appevents.u
import com.facebook.l_2
import com.elnetra.base.BaseApp

/**
 * Khởi tạo Facebook Android SDK và kích hoạt app events cho [app].
 */
class FacebookSdkInit(private val app: BaseApp) {
    /** Chỉ chạy khi SDK chưa được khởi tạo. */
    operator fun invoke() {
        // The whole body, including u.b, is skipped when l_2.m already reads true.
        if (!l_2.m.get()) {
            val applicationContext = app.applicationContext
            // l_2.h runs while holding the lock on l_2's class object.
            synchronized(l_2::class.java) {
                l_2.h(applicationContext)
            }
            // This call runs after the synchronized block and outside the lock.
            u.b(app, null)
        }
    }
}

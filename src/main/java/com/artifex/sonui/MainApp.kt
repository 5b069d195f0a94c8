/*
 * Sets up process-wide services when the application starts. onCreate stores the instance for
 * getContext, starts Adjust only when its token resource is non-blank, launches clearPrefFlags in
 * an app-wide coroutine scope, registers this object as a process lifecycle observer, sets
 * ConfigOptions values and deletes the scan and crop cache folders. After that, whenever the app
 * as a whole comes to the foreground, onStateChanged asks fileLoaderManager to reload all files.
 */
package com.artifex.sonui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.artifex.solib.ConfigOptions
import com.elnetra.base.BaseApp
import dagger.hilt.android.HiltAndroidApp
import extensions.isDebuggable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.filesort.FileLoaderManager
import prefs.AppPreferences
import java.io.File
import javax.inject.Inject

@HiltAndroidApp(BaseApp::class)
class MainApp : Hilt_MainApp(), LifecycleEventObserver {

    @Inject
    lateinit var appSettings: AppPreferences

    @Inject
    lateinit var fileLoaderManager: FileLoaderManager

    companion object {
        /**
         * Assigned right after super.onCreate. It is lateinit, so getContext throws
         * UninitializedPropertyAccessException if it is called before the application's onCreate
         * has run.
         */
        private lateinit var context: MainApp

        fun getContext(): Context = context
    }

    /**
     * SupervisorJob stops one failing child from cancelling the others, and Dispatchers.Main runs
     * clearPrefFlags on the main thread.
     */
    private val appScope2: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // These events come from the process lifecycle, so moving between this app's own
            // activities does not trigger a reload. Only the first start and each return from the
            // background do.
            Lifecycle.Event.ON_RESUME -> fileLoaderManager.loadAllFiles(true)
            else -> {}
        }
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        val adjustAppToken = getString(R.string.Annual_Plan_adjust_app_token)
        // Without a token, Adjust is neither started nor sent activity resume and pause events.
        if (!adjustAppToken.isBlank()) {
            Adjust.onCreate(setupAdjust(adjustAppToken))
            // Resume and pause are forwarded from every activity, so each switch between
            // activities reports a pause followed by a resume.
            registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

                override fun onActivityStarted(activity: Activity) {}

                override fun onActivityResumed(activity: Activity) {
                    Adjust.onResume()
                }

                override fun onActivityPaused(activity: Activity) {
                    Adjust.onPause()
                }

                override fun onActivityStopped(activity: Activity) {}

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

                override fun onActivityDestroyed(activity: Activity) {}
            })
        }
        appScope2.launch {
            clearPrefFlags(this@MainApp)
        }
        // handle global lifecycle observer
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        val options: ConfigOptions = ConfigOptions.a()
        options.a(true)
        options.n(false)
        options.b(false)
        options.c(false)
        options.o(false)
        options.d(true)
        options.e(true)
        options.f(true)
        options.g(true)
        options.h(true)
        options.i(true)
        options.j(true)
        options.k(true)
        options.l(false)
        options.m(true)
        options.r(true)
        options.p(true)
        options.q(true)
        options.t(false)
        // Both cache folders are removed outright when they exist, so scan and crop results do not
        // carry over into a new process.
        createTempFolderScanning(this)
        createTempFolderCrop(getContext())
    }

    private fun setupAdjust(adjustAppToken: String): AdjustConfig {
        // A debuggable build reports to the Adjust sandbox environment and any other build reports
        // to production.
        val appEnvironment = isDebuggable()
        val environment = if (appEnvironment) {
            AdjustConfig.ENVIRONMENT_SANDBOX
        } else {
            AdjustConfig.ENVIRONMENT_PRODUCTION
        }
        val config = AdjustConfig(this, adjustAppToken, environment)

        config.setFbAppId(getString(R.string.facebook_app_id))
        config.setLogLevel(if (appEnvironment) LogLevel.DEBUG else LogLevel.DEBUG)

        return config
    }
}

const val IMAGE_SCAN_CACHE_FOLDER = "ImageScanCache"
/**
 * Lives under the app-specific external files directory; getImageCropDir builds its sibling folder
 * the same way.
 */
private fun getImageScanDir(context: Context): File = File(context.getExternalFilesDir(null), IMAGE_SCAN_CACHE_FOLDER)


const val IMAGE_CROP_RESULT_CACHE_FOLDER = "ImageCropResultCache"
private fun getImageCropDir(context: Context): File = File(context.getExternalFilesDir(null), IMAGE_CROP_RESULT_CACHE_FOLDER)

private fun createTempFolderCrop(context: Context) {
    val imageCropDir = getImageCropDir(context)
    // There is nothing to remove when the path is missing or is a plain file. Otherwise the folder
    // and everything inside it is deleted, not just emptied.
    if (!imageCropDir.exists() || !imageCropDir.isDirectory) {
        return
    }
    // delete cached crop results
    imageCropDir.deleteRecursively()
}

private fun createTempFolderScanning(context: Context) {
    val imageScanDir = getImageScanDir(context)
    if (!imageScanDir.exists() || !imageScanDir.isDirectory) {
        return
    }
    // delete cached scan results
    imageScanDir.deleteRecursively()
}

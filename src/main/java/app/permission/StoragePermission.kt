/*
 * From API 30 only all-files access counts, so a granted read permission alone returns false
 * there; below it, the runtime read permission decides.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment

/**
 * True when the app may read documents anywhere on shared storage: all-files access from
 * Android 11 (API 30), the read-storage permission before that.
 */
fun Context.mStoragePermitted(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Environment.isExternalStorageManager()
    } else {
        checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

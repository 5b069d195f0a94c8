package extensions

import android.content.Context
import android.content.pm.ApplicationInfo

/** True for a build installed with android:debuggable set. */
fun Context.isDebuggable(): Boolean = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

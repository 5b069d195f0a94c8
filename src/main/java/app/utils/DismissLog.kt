package app.utils

import android.app.Activity
import app.ads.AdUi

/** Run when a sheet closes: takes the loading overlay down. */
fun Activity.logDismiss() = AdUi.dismissLoading(this)

package util

/** Time of the last back press on the home screen, from SystemClock.elapsedRealtime. */
var lastBackPressTime: Long = 0L

package com.artifex.sonui

import app.explorer.ClearPrefFlagLauncher

/** Clears the flags that must not outlive a process start. */
suspend fun clearPrefFlags(app: MainApp) = ClearPrefFlagLauncher(app).run()

package app.filemanager.ui

import android.view.View
import app.clicks.DebouncedClick

// Debounced clicks of the sheets' buttons.

internal fun View.debounce(): DebouncedClick = DebouncedClick.of(this)

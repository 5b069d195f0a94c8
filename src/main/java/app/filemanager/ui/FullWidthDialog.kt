/*
 * Bottom sheet dialog used by OptionSheet; on tablets it resizes its own window once created.
 */
package app.filemanager.ui

import android.content.Context
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetDialog

import views.ViewUtils

class FullWidthDialog(val dialog: OptionSheet, context: Context, theme: Int) : BottomSheetDialog(context, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (ViewUtils.isTablet(dialog.requireActivity())) {
            // -2 is WRAP_CONTENT for width and -1 is MATCH_PARENT for height.
            window?.setLayout(-2, -1)
        }
    }
}

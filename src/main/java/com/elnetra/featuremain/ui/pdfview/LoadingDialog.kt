/*
 * A modal dialog whose only content is a default ProgressBar and which back presses and outside
 * taps cannot dismiss.
 */
package com.elnetra.featuremain.ui.pdfview

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ProgressBar

/**
 * A modal spinner shown while the viewer works.
 */
class LoadingDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(context))
        setCancelable(false)
        // A transparent window background removes the dialog's frame so only the spinner shows;
        // nothing happens if there is no window.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

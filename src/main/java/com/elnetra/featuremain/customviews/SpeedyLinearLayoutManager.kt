package com.elnetra.featuremain.customviews

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The linear layout of the picker's chosen-images bar. */
class SpeedyLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout)

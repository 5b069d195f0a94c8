package com.elnetra.featuremain.model

import optionmode.OptionModeState

/**
 * One row of an option sheet: its id (passed back on selection), icon, title and check state.
 */
data class OptionModeItem(
    val id: Long,
    val imgId: Int,
    val titleResId: Int,
    var isChecked: Boolean? = null,
    val titleColor: Int = 0,
    val isEnableIconCheck: Boolean = false,
    var state: OptionModeState = OptionModeState.Normal,
)

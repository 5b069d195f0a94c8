package com.elnetra.featuremain.ui.main

/**
 * Result of deleting a file, shown by the main screen as a toast.
 */
data class DeleteResultAction(
    val isSuccess: Boolean,
    val isFromDialog: Boolean,
) : MainAction() {

    /**
     * No-argument form describing a failed delete.
     */
    constructor() : this(isSuccess = false, isFromDialog = false)
}

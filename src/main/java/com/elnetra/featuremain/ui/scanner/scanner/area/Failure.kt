package com.elnetra.featuremain.ui.scanner.scanner.area

/**
 * Why a scan step (a page crop) gave no image: the step's message and the error it ended with.
 */
data class Failure(val message: String, val cause: Throwable? = null)

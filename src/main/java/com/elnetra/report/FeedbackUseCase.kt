package com.elnetra.report

import analytics.AnalyticsManager
import javax.inject.Inject

/** Stand-in for the report module's use case: gives its callers the app's analytics. */
class FeedbackUseCase @Inject constructor(private val analytics: AnalyticsManager) {

    fun getAnalytics(): AnalyticsManager = analytics
}

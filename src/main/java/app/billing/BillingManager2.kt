package app.billing

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's purchase gate for the splash screen. Play Billing is not connected here, so no
 * purchase is ever reported; what stays free does not depend on one.
 */
@Singleton
class BillingManager2 @Inject constructor() {

    /**
     * Whether a document handed over by another app (a VIEW intent with a data URI) is imported
     * on launch. Opening such files is free, so no purchase is needed.
     */
    fun deepLinkEnabled(): Boolean = true
}

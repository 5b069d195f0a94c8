/*
 * Returns one part of the intro activity's view-model setup, chosen by providerKind: 1 its store,
 * 0 its default factory, and any other value its default creation extras.
 */
package app.intro2

import com.elnetra.featurefirst.introv2.IntroV2Activity

class IntroActivityViewModelProvider(
    val activity: IntroV2Activity,
    val providerKind: Int,
) : () -> Any {
    override fun invoke(): Any {
        val activity = this.activity
        return when (this.providerKind) {
            1 -> activity.viewModelStore
            0 -> activity.defaultViewModelProviderFactory
            else -> activity.defaultViewModelCreationExtras
        }
    }
}

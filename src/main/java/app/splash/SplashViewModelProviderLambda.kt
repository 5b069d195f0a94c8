/*
 * Declares three private read-only extensions on the activity, typed Any, for its default view
 * model factory, view model store and default creation extras.
 */
package app.splash

import com.elnetra.featurefirst.splash.SplashActivity

private val SplashActivity.`splashViewModelProviderLambda$0`: Any
    get() = defaultViewModelProviderFactory

private val SplashActivity.`splashViewModelProviderLambda$1`: Any
    get() = viewModelStore

private val SplashActivity.`splashViewModelProviderLambda$2`: Any
    get() = defaultViewModelCreationExtras

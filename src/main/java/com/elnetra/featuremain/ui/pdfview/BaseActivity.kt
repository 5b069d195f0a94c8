package com.elnetra.featuremain.ui.pdfview

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import analytics.AnalyticsManager
import app.ads.events.AdConfigKey
import billing.BillingManager
import dagger.Lazy
import prefs.AppPreferences
import javax.inject.Inject

/**
 * Base of the document viewer activities. After the content is set it runs [setupListeners],
 * [setupDocView], [observeFlows], [setupFragmentListeners], [initDocument] and [logPageView] once;
 * back goes to [handleBackPressed]. Hilt fills the lazies (subclasses are `@AndroidEntryPoint(BaseActivity::class)`).
 */
abstract class BaseActivity<VM : ViewModel, VB : ViewBinding>(
    @LayoutRes contentLayoutId: Int,
) : AppCompatActivity(contentLayoutId) {

    @Inject
    lateinit var adsManagerLazy: Lazy<AdConfigKey>

    @Inject
    lateinit var subscriptionManagerLazy: Lazy<BillingManager>

    @Inject
    lateinit var analyticsLazy: Lazy<AnalyticsManager>

    @Inject
    lateinit var appPreferencesLazy: Lazy<AppPreferences>

    val adsManager: AdConfigKey get() = adsManagerLazy.get()

    val subscriptionManager: BillingManager get() = subscriptionManagerLazy.get()

    val analytics: AnalyticsManager get() = analyticsLazy.get()

    val appPreferences: AppPreferences get() = appPreferencesLazy.get()

    abstract val binding: VB

    abstract val viewModel: VM

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            onApplyWindowInsets(v, insets)
        }
        onBackPressedDispatcher.addCallback(this, backCallback)
        setupListeners()
        setupDocView()
        observeFlows()
        setupFragmentListeners()
        initDocument()
        logPageView()
    }

    open fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets

    open fun setupListeners() {}

    open fun observeFlows() {}

    /** Requests the screen's ads. */
    open fun setupFragmentListeners() {}

    /** Opens the document the activity was started for. */
    open fun initDocument() {}

    /** Opens the document into the document view (the Office reader). */
    open fun setupDocView() {}

    /** Logs the screen and asks for its banner (the Office reader). */
    open fun logPageView() {}

    /** Closes the document view on leaving (the Office reader). */
    open fun exitView() {}

    open fun handleBackPressed() {
        finish()
    }

    open fun setKeepScreenOn(keepScreenOn: Boolean) {}
}

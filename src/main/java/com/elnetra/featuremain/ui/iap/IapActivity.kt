package com.elnetra.featuremain.ui.iap

import android.app.Activity
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.iap.IapCreatedCollectSuspend
import app.iap.IapCreatedStateCollectSuspend
import app.iap.IapCreatedSubscriptionCollectSuspend
import app.iap.IapDelayedRefreshSuspend
import app.iap.IapErrorLauncher
import app.iap.IapMenuAction
import app.iap.IapOffersLauncher
import app.iap.IapPurchaseCollector
import app.iap.IapResumedCollectSuspend
import app.iap.IapRetryLauncher
import app.iap.IapViewModel
import app.remoteconfig.AdConfigProvider
import com.elnetra.base.ui.BaseCommonActivity
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.ActivityIapBinding
import dagger.hilt.android.AndroidEntryPoint
import fb.ActivityViews
import fb.activityBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import views.ViewUtils

/**
 * The premium screen: the configured subscription with its price or free trial, purchase,
 * restore (shown after the configured delay, with the close icon), terms and policy.
 */
@AndroidEntryPoint(BaseCommonActivity::class)
class IapActivity : Hilt_IapActivity<IapViewModel, ActivityIapBinding>(R.layout.activity_iap) {

    override val binding: ActivityIapBinding by activityBinding { activity: Activity ->
        ActivityIapBinding.bind(ActivityViews.getContentView(activity))
    }

    override val viewModel: IapViewModel by viewModels()

    val configProvider get() = remoteConfig

    override fun onInitialize() {
        ViewUtils.hide(binding.ivClose)
        ViewUtils.hide(binding.btnRestore)
        binding.ivClose.setOnClickListener { IapMenuAction(this, 2)() }
        binding.tvTermsOfUse.setOnClickListener { IapMenuAction(this, 3)() }
        binding.tvPolicy.setOnClickListener { IapMenuAction(this, 4)() }
        binding.btnRestore.setOnClickListener { viewModel.billingManager.restore() }
        binding.btnContinue.setOnClickListener { purchase() }
    }

    override fun observeState() {
        super.observeState()
        val activity = this
        val billing = viewModel.billingManager
        lifecycleScope.launch { IapCreatedCollectSuspend(activity, billing.subscriptionProduct, activity) }
        lifecycleScope.launch { IapCreatedStateCollectSuspend(activity, billing.subscriptionPurchased, activity) }
        lifecycleScope.launch { IapCreatedSubscriptionCollectSuspend(activity, billing.restoreResult, activity) }
        lifecycleScope.launch { IapResumedCollectSuspend(activity, billing.purchaseFlow, activity) }
        lifecycleScope.launch { IapOffersLauncher(activity, viewModel.events, activity).run() }
        lifecycleScope.launch { IapRetryLauncher(activity, viewModel.events, activity).run() }
        lifecycleScope.launch { IapErrorLauncher(activity, viewModel.events, activity).run() }
        lifecycleScope.launch { IapDelayedRefreshSuspend(activity) }
        lifecycleScope.launch {
            delay((configProvider as AdConfigProvider).iapConfig.timeWaitToShowCloseIcon)
            ViewUtils.show(binding.ivClose)
        }
    }

    // Without the product's details from Play the billing service error is shown.
    private fun purchase() {
        val sku = (configProvider as AdConfigProvider).iapConfig.sku.orEmpty()
        if (!viewModel.billingManager.launchPurchase(this, sku)) {
            lifecycleScope.launch { IapPurchaseCollector(this@IapActivity, 5).emit(Unit) }
        }
    }

    fun onCloseClick() {
        finish()
    }

    fun onSubscriptionSuccessful() {
        setResult(RESULT_OK)
        finish()
    }

    /** Shows [fragment] over the screen, on the back stack. */
    fun showDetailFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment)
            .addToBackStack(fragment.javaClass.name)
            .commit()
    }
}

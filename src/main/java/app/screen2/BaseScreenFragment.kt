/*
 * Base fragment that logs every lifecycle callback, ties screen, ad, network and activity state
 * flows to lifecycle-bound collectors, and keeps a stack of child screens in the container given
 * by containerId. On view creation it registers the back callback, calls observeStates, runs
 * onInitialize only when nothing was restored, then replays a pending navigation event if the
 * screen state is flagged active; onResume does the same replay. The releaseAdsOnStop config flag
 * decides both when the prevent-ads flow is collected and whether onAdHidden runs in onStop or in
 * onDestroyView. Coroutines on this scope run on the main dispatcher and are cancelled in
 * onDestroy.
 */
package app.screen2

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.ads.events.AdUnavailableEvent
import app.ads.events.AdRequestEvent
import app.admob.AdmobManager
import app.ads.events.BannerAdShownEvent
import app.ads.events.EditorActionResult
import app.ads.events.EditorGroupEvent
import app.ads.events.NativeAdRequestEvent
import app.remoteconfig.RemoteConfigRepository
import app.coroutines.ScreenType
import com.bumptech.glide.Glide
import base.BindingBase
import prefs.AppPreferences
import app.remoteconfig.AdConfigProvider
import app.resources.NetworkMonitor
import app.screen.BackPressListener
import app.screen.BaseEventViewModel
import app.transitions.ScreenTransitions
import views.ViewUtils
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.base.ui.BaseFeatureActivity
import dagger.Lazy
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.lifecycle.collectSharedWithLifecycle
import app.lifecycle.collectWithLifecycle
import app.ads.AdUi

/**
 * Base fragment for app screens: logs its lifecycle, hosts child screens,
 * handles back navigation and binds ad resources to their containers.
 */
abstract class BaseScreenFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes),
    CoroutineScope {

    /**
     * View id in this fragment's layout that addChildFragment and replaceChildFragment place child
     * screens into.
     */
    abstract val containerId: Int

    /**
     * Injected dependencies are wrapped in Lazy and resolved only on first access through the
     * by-lazy properties below.
     */
    @Inject
    lateinit var preferencesLazy: Lazy<AppPreferences>

    @Inject
    lateinit var adViewModelLazy: Lazy<AdmobManager>

    @Inject
    lateinit var configLazy: Lazy<RemoteConfigRepository>

    @Inject
    lateinit var eventModelLazy: Lazy<NetworkMonitor>

    /**
     * Parent job for every coroutine launched on this fragment as a CoroutineScope; cancelled in
     * onDestroy, so later launches on this scope do not run.
     */
    val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    val firstStateLazy by lazy { preferencesLazy.get() }

    private val viewModelLazy by lazy { adViewModelLazy.get() }

    private val settingsLazy by lazy { configLazy.get() }

    private val eventStateLazy by lazy { eventModelLazy.get() }

    private val backPressedCallback = BackPressListener(this, 3)

    val adSettings: RemoteConfigRepository
        get() = settingsLazy

    val adViewModel: AdmobManager
        get() = viewModelLazy

    /**
     * Last network result stored by fragmentAdCheckLambda; starting at true means the first ready
     * check does not call onAdReady.
     */
    var resumed = true

    abstract fun getScreenState(): BaseEventViewModel

    abstract fun onInitialize()

    /**
     * Subclasses that override this should call super, or these five collectors are never
     * registered; it runs on every view creation, including after a restore.
     */
    open fun observeStates() {
        val eventBus = getScreenState().uiEvents
        collectWithLifecycle(eventBus, Lifecycle.State.CREATED, EventHandler(this, 0))
        // With releaseAdsOnStop the prevent-ads flow is collected only while started, otherwise
        // from creation, matching where onAdHidden is called.
        val releaseAdsOnStop = (adSettings as AdConfigProvider).getAppRawConfig().releaseAdsOnStop
        val minByCategory = if (releaseAdsOnStop) {
            Lifecycle.State.STARTED
        } else {
            Lifecycle.State.CREATED
        }
        collectWithLifecycle((adViewModel as AdmobManager).preventAdsState, minByCategory, EventHandler(this, 1))
        // Network state is collected only while resumed, so changes during pause are not delivered
        // until the next resume.
        collectWithLifecycle(eventStateLazy.networkStateFlow, Lifecycle.State.RESUMED, EventHandler(this, 2))
        collectWithLifecycle(
            (requireActivity() as BaseFeatureActivity<*, *, *>).viewModel.uiState,
            Lifecycle.State.STARTED,
            EventHandler(this, 3)
        )
        collectSharedWithLifecycle((adViewModel as AdmobManager).reloadDelayState, Lifecycle.State.CREATED, EventHandler(this, 4))
    }

    open fun onAdReady() = Unit

    open fun onAdHidden() = Unit

    /**
     * Each event type acts only when its placement equals placeId and retryCount is 0; for
     * example, a matching request with retryCount 1 changes nothing.
     */
    fun bindBannerResource(layout: BannerNativeContainerLayout, uiResource: EditorActionResult, placeId: String) {
        if (uiResource is AdRequestEvent) {
            val config = uiResource.adPlace
            if (config.placement == placeId && uiResource.retryCount == 0) {
                // Request events size the container from the ad place and show it before any ad
                // arrives.
                layout.setAdSize(config)
                ViewUtils.show(layout)
            }
        } else if (uiResource is NativeAdRequestEvent) {
            val config = uiResource.adPlace
            if (config.placement == placeId && uiResource.retryCount == 0) {
                layout.setAdSize(config)
                ViewUtils.show(layout)
            }
        } else if (uiResource is AdUnavailableEvent) {
            // An unavailable ad hides the container instead of leaving an empty space.
            if (uiResource.placeName == placeId && uiResource.retryCount == 0) {
                ViewUtils.hide(layout)
            }
        } else {
            if (uiResource is BannerAdShownEvent) {
                val config = uiResource.adPlace
                if (config.placement == placeId && uiResource.retryCount == 0) {
                    (adViewModel as AdmobManager).onAdDisplayed(config, uiResource.retryCount)
                    ViewUtils.show(layout)
                    layout.addBannerAd(uiResource.ad, config)
                }
            } else {
                if (uiResource !is EditorGroupEvent) {
                    // Any event type not handled above throws, so a new EditorActionResult type
                    // must get its own branch here.
                    throw NoWhenBranchMatchedException()
                }
                val config = uiResource.adPlace
                if (config.placement == placeId && uiResource.retryCount == 0) {
                    (adViewModel as AdmobManager).onAdDisplayed(config, uiResource.retryCount)
                    ViewUtils.show(layout)
                    layout.addNativeAd(uiResource.ad, config)
                }
            }
        }
    }

    /**
     * Does nothing while the loading overlay is shown, the activity is finishing or destroyed, or
     * the parent's state is already saved.
     */
    fun handleBackPressed() {
        if (!AdUi.isShowingLoading(requireActivity())) {
            if (!requireActivity().isFinishing) {
                if (!requireActivity().isDestroyed) {
                    if (!parentFragmentManager.isStateSaved) {
                        // Child stack is popped first, then the activity stack, then the activity
                        // finishes; a count of 1 is treated as the root and never popped, e.g.
                        // child 1 and activity 1 entries finishes the activity.
                        if (childFragmentManager.backStackEntryCount > 1) {
                            childFragmentManager.popBackStackImmediate()
                        } else if (requireActivity().supportFragmentManager.backStackEntryCount > 1) {
                            requireActivity().supportFragmentManager.popBackStackImmediate()
                        } else {
                            requireActivity().finish()
                        }
                    }
                }
            }
        }
    }

    final override fun onStop() {
        Log.i("AppScreen", "${javaClass.simpleName} onStop")
        // Cleared before super so the screen state reads as not fetching once stopped; onResume
        // sets it back.
        getScreenState().fetching = false
        if ((adSettings as AdConfigProvider).getAppRawConfig().releaseAdsOnStop) {
            onAdHidden()
        }
        Glide.with(this).onStop()
        super.onStop()
    }

    open fun setNavigationEvent(event: BindingBase) {
        getScreenState().currentEvent = event
    }

    /**
     * Final so subclasses cannot skip the fetching flag or the pending event replay; they react
     * through setNavigationEvent.
     */
    @CallSuper
    final override fun onResume() {
        super.onResume()
        Log.i("AppScreen", "${javaClass.simpleName} onResume")
        getScreenState().fetching = true
        // The active flag is consumed once here, so the stored event is replayed on one resume
        // only.
        if (getScreenState().active) {
            getScreenState().active = false
            getScreenState().currentEvent?.let { setNavigationEvent(it) }
        }
    }

    /**
     * Fragments are tagged by class name; when addToBackStack is false an existing one is popped
     * inclusively, removing it and every entry above it, before the new instance replaces the
     * container.
     */
    fun replaceChildFragment(fragment: Fragment, screenType: ScreenType? = null, addToBackStack: Boolean = false) {
        val container_id = containerId
        val name = fragment.javaClass.name
        val f2 = childFragmentManager.findFragmentByTag(name)
        if (f2 != null && !addToBackStack) {
            childFragmentManager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val fragmentManagerBeginTransaction = childFragmentManager.beginTransaction()
        if (screenType != null) {
            ScreenTransitions.setAnimations(fragmentManagerBeginTransaction, screenType)
        }
        fragmentManagerBeginTransaction.setReorderingAllowed(true)
        fragmentManagerBeginTransaction.replace(container_id, fragment, name)
        // Entry is always added to the back stack under the same name, so the next call can find
        // and pop it.
        fragmentManagerBeginTransaction.addToBackStack(name)
        // Allows committing after state is saved, where a plain commit would throw; the
        // transaction can be lost on restore.
        fragmentManagerBeginTransaction.commitAllowingStateLoss()
    }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.i("AppScreen", "${javaClass.simpleName} onAttach")
    }

    @CallSuper
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("AppScreen", "${javaClass.simpleName} onCreate")
    }

    @CallSuper
    final override fun onStart() {
        super.onStart()
        Log.i("AppScreen", "${javaClass.simpleName} onStart")
    }

    @CallSuper
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null bundle marks a fresh creation; after a restore the child fragments already exist,
        // so onInitialize is skipped.
        if (savedInstanceState == null) {
            Log.i("AppScreen", "${javaClass.simpleName} onViewCreated savedInstanceState is null")
        } else {
            Log.i("AppScreen", "${javaClass.simpleName} onViewCreated savedInstanceState is non null")
        }
        // Bound to the view lifecycle owner, so the callback is removed with the view and not
        // added twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        observeStates()
        if (savedInstanceState == null) {
            onInitialize()
        }
        if (getScreenState().active) {
            getScreenState().active = false
            getScreenState().currentEvent?.let { setNavigationEvent(it) }
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.i("AppScreen", "${javaClass.simpleName} onSaveInstanceState")
    }

    @CallSuper
    final override fun onPause() {
        super.onPause()
        Log.i("AppScreen", "${javaClass.simpleName} onPause")
    }

    @CallSuper
    final override fun onDestroyView() {
        Log.i("AppScreen", "${javaClass.simpleName} onDestroyView")
        // Without releaseAdsOnStop, ads are released here instead of in onStop, once per view.
        if (!(adSettings as AdConfigProvider).getAppRawConfig().releaseAdsOnStop) {
            onAdHidden()
        }
        try {
            Glide.with(this).onDestroy()
        } catch (e: Exception) {
            // Failures while releasing the loader are ignored.
        }
        super.onDestroyView()
    }

    @CallSuper
    final override fun onDestroy() {
        // Cancelled before super so coroutines stop before the fragment is torn down.
        job.cancel()
        super.onDestroy()
        Log.i("AppScreen", "${javaClass.simpleName} onDestroy")
    }

    @CallSuper
    final override fun onDetach() {
        super.onDetach()
        Log.i("AppScreen", "${javaClass.simpleName} onDetach")
    }

    /**
     * Same pop-by-class-name logic as replaceChildFragment, but adds on top of the current child
     * instead of replacing it, so earlier children stay in the container.
     */
    fun addChildFragment(fragment: Fragment, type: ScreenType? = null, withReplace: Boolean = false) {
        val container_id = containerId

        val name = fragment.javaClass.name
        val f2 = childFragmentManager.findFragmentByTag(name)
        if (f2 != null && !withReplace) {
            childFragmentManager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val fragmentTransaction = childFragmentManager.beginTransaction()
        if (type != null) {
            ScreenTransitions.setAnimations(fragmentTransaction, type)
        }
        fragmentTransaction.setReorderingAllowed(true)
        fragmentTransaction.add(container_id, fragment, name)
        fragmentTransaction.addToBackStack(name)
        fragmentTransaction.commitAllowingStateLoss()
    }

    companion object
}

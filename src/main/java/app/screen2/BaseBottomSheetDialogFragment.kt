/*
 * Base class for bottom sheet dialogs that gets shared services through Dagger Lazy handles,
 * wrapped in delegates built from FragmentDependencyProvider so each service is resolved on first
 * use. onViewCreated applies the cancel flags, width on large screens, optional edge-to-edge
 * insets and back handling, then calls setupViews, observeFlows and onReady in that order. onStart
 * expands the sheet and, when shouldLockExpanded is true, keeps it expanded. Injection must finish
 * before any delegate is read, because the providers call get on the injected fields.
 */
package app.screen2

import analytics.AnalyticsManager
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.admob.AdmobManager
import app.ads.events.AdConfigKey
import app.remoteconfig.RemoteConfigRepository
import app.lifecycle.collectWithLifecycle
import app.extensions.enableEdgeToEdge
import app.insets.WindowInsetsHandler
import prefs.AppPreferences
import app.remoteconfig.AdConfigProvider
import app.resources.NetworkMonitor
import app.resources.R
import app.screen.BackPressListener
import app.threading.AppExecutors
import views.ViewUtils
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.Lazy
import javax.inject.Inject
import views.screenWidth

abstract class BaseBottomSheetDialogFragment(
    @LayoutRes layoutId: Int
) : BottomSheetDialogFragment(layoutId) {

    /* ================= Dependencies (Lazy Injection) ================= */

    @Inject
    lateinit var appPreferencesLazy: Lazy<AppPreferences>

    @Inject
    lateinit var adsManagerLazy: Lazy<AdConfigKey>

    @Inject
    lateinit var analyticsManagerLazy: Lazy<AnalyticsManager>

    @Inject
    lateinit var remoteConfigRepositoryLazy: Lazy<RemoteConfigRepository>

    @Inject
    lateinit var networkConnectionManagerLazy: Lazy<NetworkMonitor>

    @Inject
    lateinit var appExecutorsLazy: Lazy<AppExecutors>

    /* ================= Delegates ================= */

    private val appPreferencesValue = lazy(FragmentDependencyProvider(this, 0))
    /**
     * The index passed to FragmentDependencyProvider picks which Lazy field is resolved. If an
     * index here stops matching its case there, the wrong object comes back and the cast in the
     * getter below throws.
     */
    private val admobManagerValue = lazy(FragmentDependencyProvider(this, 1))
    private val analyticsManagerValue = lazy(FragmentDependencyProvider(this, 2))
    private val remoteConfigRepositoryValue = lazy(FragmentDependencyProvider(this, 3))
    private val networkConnectionManagerValue = lazy(FragmentDependencyProvider(this, 4))
    private val appExecutorsValue = lazy(FragmentDependencyProvider(this, 5))
    /**
     * Index 6 is not an injected service: its provider reads the enabled flag from the remote raw
     * config, and the lazy delegate keeps the first value it reads.
     */
    private val edgeToEdgeValue = lazy(FragmentDependencyProvider(this, 6))

    protected val appPreferences: AppPreferences
        get() = appPreferencesValue.value as AppPreferences
    protected val admobManager: AdConfigKey
        get() = admobManagerValue.value as AdConfigKey
    val analyticsManager: AnalyticsManager
        get() = analyticsManagerValue.value as AnalyticsManager
    val remoteConfigRepository: RemoteConfigRepository
        get() = remoteConfigRepositoryValue.value as RemoteConfigRepository
    protected val networkConnectionManager: NetworkMonitor
        get() = networkConnectionManagerValue.value as NetworkMonitor
    protected val appExecutors: AppExecutors
        get() = appExecutorsValue.value as AppExecutors

    /* ================= Configurable Flags ================= */

    protected val isEdgeToEdgeEnabled: Boolean
        get() = edgeToEdgeValue.value as Boolean

    /**
     * Private and fixed at true, so subclasses cannot turn off the back callback registered in
     * onViewCreated.
     */
    private val isBackPressEnabled: Boolean = true

    /**
     * Subclasses override this to stop dismissal by back or swipe; onViewCreated copies it into
     * isCancelable.
     */
    protected open val isSheetCancelable: Boolean = true

    /**
     * onViewCreated passes this to setCanceledOnTouchOutside on the dialog.
     */
    protected open val isOutsideTouchCancelable: Boolean = true

    /* ================= Lifecycle ================= */

    private val backPressCallback = BackPressListener(this, 1)

    companion object {}

    /**
     * Must return the binding whose root is the inflated view, because onViewCreated resizes that
     * root and attaches an insets listener to it.
     */
    abstract fun getBinding(): ViewBinding

    /**
     * Runs last in onViewCreated, after the views are set up and the flows are being collected.
     */
    protected open fun onReady() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog)
    }

    /* ================= Dialog Customization ================= */

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws at once if the parent returns a dialog that is not a BottomSheetDialog.
        return super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    }

    /* ================= Base Initialization ================= */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(isOutsideTouchCancelable)
        isCancelable = isSheetCancelable
        // On large screens the content root is narrowed to 75% of the screen width, for example
        // 1600 px becomes 1200 px.
        if (ViewUtils.isLargeScreen(requireActivity())) {
            getBinding().root.layoutParams.width =
                (requireActivity().screenWidth() * 0.75f).toInt()
        }
        if (isEdgeToEdgeEnabled) {
            requireDialog().enableEdgeToEdge()

            // Insets are routed to the Material container when it exists. requestApplyInsets makes
            // the new listener get a dispatch without waiting for the next inset change.
            requireDialog().window
                ?.findViewById<FrameLayout>(MaterialR.id.container)
                ?.let { container ->
                    ViewCompat.setOnApplyWindowInsetsListener(
                        container,
                        WindowInsetsHandler(container, 20)
                    )
                    container.requestApplyInsets()
                }
        }
        // Registered against viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        if (isBackPressEnabled) {
            requireActivity()
                .onBackPressedDispatcher
                .addCallback(viewLifecycleOwner, backPressCallback)
        }
        ViewCompat.setOnApplyWindowInsetsListener(
            getBinding().root,
            WindowInsetsHandler(this, 21)
        )
        // Views exist before the flows start emitting into them, and onReady sees both.
        setupViews()
        observeFlows()
        onReady()

    }

    abstract fun setupViews()

    open fun observeFlows() {
        // With ads enabled, the ad-prevention state is collected only from STARTED; otherwise it
        // is collected from CREATED.
        var minActiveState = Lifecycle.State.CREATED
        (remoteConfigRepository as AdConfigProvider).getAppRawConfig().adsEnabled.let { isAdsEnabled ->
            if(isAdsEnabled){
                minActiveState = Lifecycle.State.STARTED
            }
        }
        collectWithLifecycle(
            (admobManager as AdmobManager).preventAdsState,
            minActiveState,
            LifecycleCallback(this, 1)
        )
        // Network state is collected only while RESUMED; LifecycleCallback kind 0 rechecks
        // availability after a one second delay.
        collectWithLifecycle(
            networkConnectionManager.networkStateFlow,
            Lifecycle.State.RESUMED,
            LifecycleCallback(this, 0)
        )
    }

    /* ================= Behavior customization hooks ================= */

    protected open fun shouldLockExpanded(): Boolean = false

    override fun onStart() {
        super.onStart()
        // The parent of the fragment's view is the sheet view that carries the
        // BottomSheetBehavior; from throws if that view has no such behavior.
        val bottomSheet =
            requireView().parent as View
        val behavior =
            BottomSheetBehavior.from(bottomSheet)
        behavior.state =
            BottomSheetBehavior.STATE_EXPANDED
        // A callback is added on each start, and it snaps any state other than expanded back to
        // expanded.
        if (shouldLockExpanded()) {
            behavior.addBottomSheetCallback(
                ExpandedStateCallback(behavior)
            )
        }
        // Caps the behavior at the same 75% of screen width that onViewCreated applies to the
        // root.
        if (ViewUtils.isLargeScreen(requireActivity())) {
            val screenWidth = requireActivity().screenWidth()
            behavior.maxWidth = (screenWidth * 0.75f).toInt()
        }
    }

    override fun onDestroyView() {
        if((remoteConfigRepository as AdConfigProvider).getAppRawConfig().adsEnabled){

        }
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        if((remoteConfigRepository as AdConfigProvider).getAppRawConfig().adsEnabled){

        }
    }
}

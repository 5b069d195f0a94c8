/*
 * Wires each screen in onViewCreated: it logs the screen, registers a back callback bound to the
 * view lifecycle and installs the insets listener on the binding's root before calling the setup
 * hooks. Dependencies are held as dagger Lazy objects, so each one is created on its first read,
 * not at injection.
 */
package solverex

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import analytics.AnalyticsManager
import app.ads.events.AdConfigKey
import app.remoteconfig.RemoteConfigRepository
import app.screen.BaseEventViewModel
import app.screen2.AdSource
import app.threading.AppExecutors
import com.elnetra.featuremain.R
import dagger.Lazy
import prefs.AppPreferences
import javax.inject.Inject

/**
 * Base of the screens that bind the layout given to the constructor. Once the view exists the
 * screen is tracked under [screenType], back presses go to [onBackPressed], window insets to
 * [onApplyWindowInsets], and then [setupViews], [observeViewModel] and [initData] run in that
 * order. [screenId] tells the screen apart from others showing the same kind of content. Hilt
 * fills the lazies (subclasses are entry points).
 */
abstract class BaseBindingFragment<VB : ViewBinding>(
    @LayoutRes layoutId: Int,
    val screenId: Int = 0,
) : Fragment(layoutId) {

    /**
     * Reading any lazy property before Hilt injects the fragment throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var adConfigLazy: Lazy<AdConfigKey>

    @Inject
    lateinit var appPreferencesLazy: Lazy<AppPreferences>

    @Inject
    lateinit var configProviderLazy: Lazy<RemoteConfigRepository>

    @Inject
    lateinit var analyticsManagerLazy: Lazy<AnalyticsManager>

    @Inject
    lateinit var appExecutorsLazy: Lazy<AppExecutors>

    /**
     * A dagger Lazy creates its value on the first get and returns the same instance on later
     * reads.
     */
    val adConfig: AdConfigKey get() = adConfigLazy.get()

    val appPreferences: AppPreferences get() = appPreferencesLazy.get()

    val configProvider: RemoteConfigRepository get() = configProviderLazy.get()

    val analyticsManager: AnalyticsManager get() = analyticsManagerLazy.get()

    val appExecutors: AppExecutors get() = appExecutorsLazy.get()

    /** Other names of [adConfig] and [appPreferences] (which answers isPremium). */
    val adKey: AdConfigKey get() = adConfig

    val premiumManager: AppPreferences get() = appPreferences

    /**
     * Must be ready by onViewCreated, where its root gets the insets listener.
     */
    abstract val binding: VB

    abstract val viewModel: BaseEventViewModel

    abstract val screenType: AdSource

    /**
     * Enabled from the start; since it is added with viewLifecycleOwner, it is removed when the
     * view is destroyed.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a screen coming back from the back stack is tracked
        // again.
        analyticsManager.trackScreen(screenType.name)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::onApplyWindowInsets)
        setupViews()
        observeViewModel()
        initData()
    }

    abstract fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat

    abstract fun setupViews()

    open fun observeViewModel() {}

    open fun initData() {}

    /**
     * Subclasses override this to intercept back; the default pops or finishes through
     * navigateBack.
     */
    open fun onBackPressed() {
        navigateBack()
    }

    /** Pops the screen, or finishes the activity when the screen is the last one. */
    open fun navigateBack() {
        // More than one entry means a screen remains after popping; with one or none the activity
        // finishes instead.
        if (parentFragmentManager.backStackEntryCount > 1) {
            parentFragmentManager.popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    fun sendEvent(event: Any) {
        // Forwards to the subclass's view model.
        viewModel.sendEvent(event)
    }

    /** Asks for the ads of the screen's places. */
    open fun trackScreenOpens() {}

    /** Reloads the screen's bottom banner. */
    open fun trackBottomBar() {}

    /** Tells the user that a document could not be opened. */
    fun toastExc() = Toast.makeText(requireContext(), R.string.file_exception_message, Toast.LENGTH_SHORT).show()
}

/*
 * Home screen with a ViewPager2 of pages linked to a TabLayout, which reacts when storage access
 * is granted. onCreate hands sortBy to the page-shared list view model, routes permission results
 * through HomeCallback into onStoragePermissionChanged, and starts a file reload. setupViews then
 * builds the pager and attaches the tabs. Grants also arrive as events from the activity-scoped
 * MainViewModel, and as an intent flag checked in onStart after a return from settings. Subclasses
 * change the tab setup and styling through the open methods.
 */
package home

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.action.OpenIAP
import app.filemanager.FileType
import app.filesort.FileLoaderManager
import app.remoteconfig.AdConfigProvider
import app.resid.ColorRes
import app.resid.FontResources
import app.resid.LayoutIds
import app.resid.ViewIds
import app.screen2.AdSource
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.elnetra.featuremain.databinding.FragmentHomeBinding
import com.elnetra.featuremain.ui.main.MainViewModel
import app.lifecycle.collectWithLifecycle
import app.font.FontLoader
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lifecycle.FragmentBindingDelegate
import solverex.BaseBindingFragment
import tabs.TabConfigCallback
import app.analytics.AnalyticsLogger
import app.filemanager.FileListViewModel
import app.screen2.FragmentArgumentDelegate2
import app.ads.AdUi
import app.permission.mStoragePermitted
import app.storage.permission.StoragePermissionManager

/**
 * Abstract, so only subclasses such as StyledHomeFragment are created, and they override the open
 * tab methods.
 */
abstract class HomeFragment :
    BaseBindingFragment<FragmentHomeBinding>(LayoutIds.fragment_home) {
    override val screenType: AdSource = AdSource.Home

    @Inject
    lateinit var fileLoaderManager: FileLoaderManager

    /** Asks for storage access for the document pages (FragmentClickListener). */
    val storagePermissionManager = StoragePermissionManager()
    /**
     * Scoped to the activity, so isStoragePermissionGranted and eventFlow2 are shared with
     * anything else using the activity's store.
     */
    private val tabViewModel by activityViewModels<MainViewModel>()
    val fileViewModel: app.action.MainViewModel by viewModels()

    override val viewModel get() = fileViewModel

    /** Which list the pages show (FileListViewModel.sortBy), given by MainPagerAdapter. */
    private var sortBy: Int by FragmentArgumentDelegate2()

    /** Shared by the pages, which scope it to this fragment. */
    private val fileListViewModel: FileListViewModel by viewModels()

    override val binding: FragmentHomeBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentHomeBinding.bind(fragment.requireView())
    }

    open fun setupTabs() {
        // attach() throws if the pager has no adapter, so this must run after setupViews sets one.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2, TabConfigCallback(this, 4)).attach()
    }

    open fun styleSelectedTab(
        tab: TabLayout.Tab,
        fileType: FileType,
    ) {
        val tabLayout = tab.customView as? LinearLayoutCompat ?: return
        // getTintColor gives a color resource id, which getColor turns into the ARGB value used as
        // the tint.
        val color = requireContext().getColor(fileType.getTintColor())

        tabLayout.backgroundTintList = ColorStateList.valueOf(color)

        // The !! throws if the custom view has no tv_title child.
        val txtTitle = tabLayout.findViewById<MaterialTextView>(ViewIds.tv_title)!!
        txtTitle.setTextColor(Color.WHITE)
        txtTitle.typeface = FontLoader.getFont(FontResources.roboto_medium, requireContext())
    }

    open fun styleUnselectedTabs(
        tab: TabLayout.Tab,
        fileType: FileType,
    ) {
        for (i in 0 until binding.tabLayout.tabCount) {
            val tabUnselected = binding.tabLayout.getTabAt(i)
            if (tabUnselected == tab) continue
            // This return leaves the whole loop, so with tabs A, B and C where B has no such view,
            // C keeps its old style.
            val tabUnselectedLayout = tabUnselected?.customView as? LinearLayoutCompat ?: return

            tabUnselectedLayout.backgroundTintList =
                ColorStateList.valueOf(requireContext().getColor(ColorRes.overlay_light_overlay_12))

            val txtTitle = tabUnselectedLayout.findViewById<MaterialTextView>(ViewIds.tv_title)!!
            txtTitle.setTextColor(requireContext().getColor(ColorRes.neutral_dark_elementary))
            txtTitle.typeface =
                FontLoader.getFont(FontResources.roboto_regular, requireContext())
        }
    }

    /**
     * The same instance is added in onResume and removed in onPause, so it must stay one stable
     * object.
     */
    private val tabListener = HomeTabSelectedListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before any view or page exists, so the pages read the right list.
        fileListViewModel.sortBy = sortBy
        // The first callback ignores its result, and the second passes the granted Boolean to
        // onStoragePermissionChanged.
        storagePermissionManager.setup(this, appPreferences, { _: Boolean -> }, HomeCallback(this, 1)::invoke2)
        fileLoaderManager.reload()
    }

    override fun onDestroy() {
        fileLoaderManager.fileObserver.stopWatching()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so the listener is registered at most once while the fragment is
        // resumed.
        binding.tabLayout.removeOnTabSelectedListener(tabListener)
    }

    override fun onResume() {
        super.onResume()
        binding.tabLayout.addOnTabSelectedListener(tabListener)
    }

    override fun onStart() {
        super.onStart()
        // The flag is read from the activity's intent, so it survives until reset below.
        val isPermissionGranted = requireActivity().intent.getBooleanExtra("IS_PERMISSION_GRANTED_FROM_SETTING", false)
        if (!isPermissionGranted) return
        AnalyticsLogger.logEvent(screenType.name, "storage_permission_granted_successfully")
        // Reset so that a later onStart with the same intent does not log the grant again or
        // reopen IAP.
        requireActivity().intent.putExtra("IS_PERMISSION_GRANTED_FROM_SETTING", false)
        val tempFile = fileLoaderManager.getTempFile()
        val isTempFileExists = tempFile.exists()
        if (isTempFileExists) {
            tempFile.delete()
        }
        // All three must hold, so a config that shows IAP before the permission request gives
        // false here.
        val showIap =
            (configProvider as AdConfigProvider).iapConfig.canShowIap(appPreferences) &&
                !(configProvider as AdConfigProvider).iapConfig.isShowBeforeRequestPermission &&
                requireContext().mStoragePermitted()
        if (showIap) {
            sendEvent(OpenIAP(false))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emission counts as a grant, since HomeCallback kind 0 ignores the value and passes
        // true.
        collectWithLifecycle(
            tabViewModel.eventFlow2,
            Lifecycle.State.CREATED,
            HomeCallback(this, 0)::invoke2,
        )
    }

    fun onStoragePermissionChanged(isGranted: Boolean) {
        // A denial changes nothing, so the flag and the files stay as they were.
        if (!isGranted) return
        AnalyticsLogger.logEvent(screenType.name, "storage_permission_granted_successfully")
        AdUi.showLoading(requireActivity())
        tabViewModel.isStoragePermissionGranted.value = true
        fileLoaderManager.reload()
        val tempFile = fileLoaderManager.getTempFile()
        if (tempFile.exists()) {
            tempFile.delete()
        }
    }

    override fun initData() {
        // Reading the property makes the viewModels delegate create the view model now.
        fileViewModel
    }

    override fun setupViews() {
        val adapter = HomePagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewPager2.adapter = adapter
        // Jumps to the stored position without animation before the tabs are attached.
        binding.viewPager2.setCurrentItem(fileViewModel.tabPosition, false)
        viewLifecycleOwner.lifecycleScope.launch {
            // When tabPosition is Int.MIN_VALUE, tab setup waits 500 ms, and otherwise it runs at
            // once.
            if (fileViewModel.tabPosition == Int.MIN_VALUE) {
                delay(500)
            }
            setupTabs()
        }
    }

    fun consumesInsets() = false

    /**
     * Returns the consumed insets constant whatever insets come in.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ) = WindowInsetsCompat.CONSUMED
}

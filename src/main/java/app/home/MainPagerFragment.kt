/*
 * Builds the main screen: a pager whose page is chosen only through a rebuilt bottom navigation, a
 * horizontal strip of tool tiles, a partly coloured title and header buttons. Tool taps and
 * launcher shortcut extras both reach the app by writing a tool value into the activity-wide
 * MainViewModel's toolEvent. The parent-scoped state supplies the saved pager, tab and bottom-bar
 * positions. observeViewModel links ad events, billing state, sorted files and document update or
 * delete events to the views and to the shared file list, which is replaced by a new ArrayList on
 * each change.
 */
package app.home

import app.admob.AdmobManager
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.filemanager.FileType
import app.ads.events.AdFailedEvent
import app.ads.events.EditorActionResult
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import app.screen2.bindAdEvent
import fb.ActivityViews
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import app.screen2.AdSource
import billing.BillingManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.textview.MaterialTextView
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentMainPagerBinding
import com.elnetra.featuremain.ui.main.MainViewModel
import app.remoteconfig.AdConfigProvider
import snackbar.SnackbarBuilder
import views.setVisibleIf
import app.lifecycle.collectWithLifecycle
import app.lifecycle.collectLatestWithLifecycle
import app.tools.pdf.Screen
import lifecycle.FragmentBindingDelegate
import app.filesort.FileLoaderManager
import app.filesort.PdfEventManager
import solverex.BaseBindingFragment
import app.util.autoCleared
import util.lastBackPressTime
import javax.inject.Inject
import kotlin.math.abs
import kotlin.system.exitProcess
import app.resources.NetworkMonitor
import views.setOnClick

/**
 * Main screen: hosts the pages, the bottom navigation and the list of tools.
 */
abstract class MainPagerFragment : BaseBindingFragment<FragmentMainPagerBinding>(R.layout.fragment_main_pager, 9) {

    /**
     * Source of the open-error, update and deletion streams collected in observeViewModel.
     */
    @Inject
    lateinit var pdfEventManager: PdfEventManager


    /**
     * Owned by the parent fragment, so the positions it holds outlive this fragment's view.
     */
    val state: app.action.MainViewModel by viewModels({ requireParentFragment() })

    override val viewModel get() = state

    override val screenType: AdSource = AdSource.MainPager

    override val binding: FragmentMainPagerBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentMainPagerBinding.bind(fragment.requireView())
    }

    var currentToolId: Int = Screen.Home.instance.type

    /**
     * Held through autoCleared and assigned anew in setupViews for each view.
     */
    private var toolsAdapter: HomeToolsAdapter by autoCleared()

    /**
     * List order is tile order, and each entry needs a distinct type because the adapter uses it
     * as a stable id.
     */
    open fun getTools(): ArrayList<Screen> {
        return arrayListOf(Screen.Search.instance, Screen.Home.instance, Screen.Profile.instance, Screen.Settings2.instance)
    }

    /**
     * Restores the saved page and shows the premium button only when in-app purchase is enabled
     * and the user is not premium. Page 1 always selects the tools file type; any other page
     * reselects the saved tab unless that tab is All.
     */
    override fun initData() {
        setupTitle()
        binding.mainPager.setCurrentItem(state.pagerPosition)
        binding.ivPremium.setVisibleIf((configProvider as AdConfigProvider).iapConfig.isEnable && !premiumManager.isPremium())
        if (state.pagerPosition == 1) {
            toolsViewModel.selectFileType(FileType.ToolsFileType.INSTANCE)
            // Returning here keeps the saved tab from replacing the tools type on page 1.
            return
        }
        if (state.tabPosition != FileType.All.position) {
            toolsViewModel.selectFileType(FileType.FileTypeFactory.of(state.tabPosition))
        }
    }

    val toolsViewModel: MainViewModel by activityViewModels()

    val activityViewModel get() = toolsViewModel

    /**
     * Colours the first occurrence of the highlight label in the app name with colorPrimary. For
     * example, a label of length 3 found at index 4 gets the span from 4 to 7, end exclusive. The
     * label is expected to appear in the title.
     */
    open fun setupTitle() {
        binding.tvTitle.text = getString(R.string.app_name_title)
        val title = binding.tvTitle.text.toString()
        val highlight = getString(R.string.home_highlight_label)
        val colorPrimaryId = R.color.colorPrimary

        val startIndex = title.indexOf(highlight)
        val endIndex = startIndex + highlight.length

        val spannable = SpannableStringBuilder(title)

        spannable.setSpan(
            ForegroundColorSpan(requireActivity().applicationContext.getColor(colorPrimaryId)),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvTitle.text = spannable

    }

    /**
     * A non-blank shortcut name wins over the ITEM_TOOL_ID extra and maps to a tool type, with
     * unknown names falling back to Search.
     */
    override fun onStart() {
        super.onStart()
        val action = requireActivity().intent?.getStringExtra("KEY_SHORTCUT_TARGET_SCREEN")
        val destId = if (!action.isNullOrBlank()) {
            when (action) {
                "ScanDocument" -> Screen.Search.instance.type
                "ImageToPdf" -> Screen.Home.instance.type
                "Merge" -> Screen.Settings2.instance.type
                "Split" -> Screen.Profile.instance.type
                else -> Screen.Search.instance.type
            }
        } else {
            requireActivity().intent.getIntExtra("ITEM_TOOL_ID", -1)
        }


        // A value of -1 means no target. Both extras are reset first, so a later onStart with the
        // same intent finds a blank name and -1 and does not post again.
        if (destId != -1) {
            requireActivity().intent.putExtra("KEY_SHORTCUT_TARGET_SCREEN", "")
            requireActivity().intent.putExtra("ITEM_TOOL_ID", -1)
            toolsViewModel.toolEvent.value = destId
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each change in the failure count (a failed load with retries left) starts all the ad
        // loads again.
        collectWithLifecycle((adKey as AdmobManager).adEventState.filterIsInstance<AdFailedEvent>(), Lifecycle.State.CREATED) {
            trackScreenOpens()
        }

        // Every new retry-limit value rebinds the bottom place with that value.
        collectWithLifecycle((adKey as AdmobManager).retryLimitState, Lifecycle.State.CREATED) { reachedLimit ->
            bindBannerNative(binding.layoutBannerNative, reachedLimit, "main_bottom")
        }
        // collectLatest drops an unfinished handler when a newer list arrives. clear() empties the
        // old list object for anyone still holding it before initList points to a fresh copy.
        collectLatestWithLifecycle(fileLoaderManager.sortedFiles, Lifecycle.State.CREATED) {
            fileLoaderManager.initList.clear()
            fileLoaderManager.initList = ArrayList(it)
        }
        collectWithLifecycle(pdfEventManager.openErrors, Lifecycle.State.CREATED) {
            toastExc()
        }
        // Swaps in the updated document for the first one with the same id, using a new list copy.
        // If no id matches, the list stays as it is, but the update is still posted.
        collectWithLifecycle(pdfEventManager.updates.filterNotNull(), Lifecycle.State.CREATED) {
            activityViewModel.files.find { doc -> doc.id == it.id }?.let { doc ->
                val updatedList = activityViewModel.files.toMutableList().apply {
                    set(indexOf(doc), it)
                }
                activityViewModel.files = ArrayList(updatedList)
            }
            fileLoaderManager.fileUpdateEvent.postValue(it)
        }
        // Each deletion is wrapped as a one-item list. A document with a null id removes nothing,
        // but an empty id set is still posted.
        collectWithLifecycle(pdfEventManager.deletions.filterNotNull().map { listOf(it) }, Lifecycle.State.CREATED) { deletedDocuments ->
            val deletedIds = deletedDocuments.mapNotNull { it.id }.toSet()
            val filteredDocuments = activityViewModel.files.filter { document ->
                document.id !in deletedIds
            }

            activityViewModel.files = ArrayList(filteredDocuments)
            fileLoaderManager.fileDeleteEvent.postValue(deletedIds)
        }
        // Every purchase state re-evaluates the premium button and banner place and then reruns
        // the ad loads. Banner visibility depends only on the ads config flag.
        collectWithLifecycle((billingManager as BillingManager).purchaseFlow, Lifecycle.State.CREATED) { isPurchased ->
            binding.ivPremium.setVisibleIf((configProvider as AdConfigProvider).iapConfig.isEnable && !isPurchased)
            binding.layoutBannerNative.setVisibleIf((configProvider as AdConfigProvider).adsConfig.enabled)
            trackScreenOpens()
        }
    }
    /**
     * The place's placeholder shows, sized for it, while its ad loads; a loaded ad takes its room,
     * and the place hides when no ad comes. The bottom banner is asked for as requester 0.
     */
    fun bindBannerNative(container: BannerNativeContainerLayout, event: EditorActionResult, placeName: String) =
        container.bindAdEvent(adKey, event, placeName, 0)

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var fileLoaderManager: FileLoaderManager

    /**
     * The root is padded by the combined insets, and they are returned consumed so child views do
     * not apply them again.
     */
    override fun onApplyWindowInsets(
        v: View,
        windowInsetsCompat: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Type mask: system bars, IME, display cutout and system overlays
        val initialPadding = windowInsetsCompat.getInsets(655)
        binding.root.setPaddingRelative(
            initialPadding.left,
            initialPadding.top,
            initialPadding.right,
            initialPadding.bottom
        )

        return WindowInsetsCompat.CONSUMED
    }

    override fun onBackPressed()  {
        // A second back press within two seconds closes the app
        if (lastBackPressTime + 2000 > SystemClock.elapsedRealtime()) {
            requireActivity().finish()
            // Ends the whole process after finishing the activity, not just the activity.
            exitProcess(0)
        } else {
            lastBackPressTime = SystemClock.elapsedRealtime()
            val snackbar = SnackbarBuilder(
                requireContext(),
                binding.mainPager
            )
            snackbar.messageView.text = getString(R.string.exit_app)
            snackbar.snackbar.show()
        }
    }

    override fun setupViews() {
        binding.layoutAppbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            // Hide the title once the app bar is collapsed past 40% of its scroll range
            val collapsingMargin = binding.layoutAppbar.totalScrollRange * 2 / 5
            // Example: with a scroll range of 300, the margin is 120, so the title shows at offset
            // -119 and hides at -120.
            binding.tvTitle.setVisibleIf(abs(verticalOffset) < collapsingMargin)
        })

        binding.mainPager.adapter = MainPagerAdapter(
            this@MainPagerFragment.childFragmentManager,
            this@MainPagerFragment.viewLifecycleOwner.lifecycle
        )
        // With swiping off, the page changes only through the bottom navigation listener below.
        binding.mainPager.isUserInputEnabled = false
        binding.mainPager.offscreenPageLimit = 1

        // Assumes the menu view is the navigation view's first child and that each child is a
        // BottomNavigationItemView.
        val menuBottomView = binding.bottomNavigationView.getChildAt(0) as BottomNavigationMenuView

        for (x in 0 until menuBottomView.childCount) {
            val viewOld = menuBottomView.getChildAt(x) as BottomNavigationItemView
            // The default icon and label are removed so that only the custom layout added below
            // shows.
            viewOld.removeAllViews()
            val item = LayoutInflater.from(requireContext()).inflate(
                R.layout.item_menu_bottom_view,
                null
            )
            // The inflated layout must contain both ids; otherwise `!!` throws here.
            val icon = item.findViewById<ImageView>(R.id.iv_icon)!!
            val title = item.findViewById<MaterialTextView>(R.id.tv_title)!!
            viewOld.addView(item)
            if (viewOld.id == R.id.menu_home) {
                icon.setImageResource(R.drawable.ic_main_home_selector)
                title.text = getString(R.string.all_home)
            } else if (viewOld.id == R.id.menu_bookmark) {
                icon.setImageResource(R.drawable.ic_main_bookmark_selector)
                title.text = getString(R.string.all_favorite)
            } else if (viewOld.id == R.id.menu_recent) {
                icon.setImageResource(R.drawable.ic_main_recent_selector)
                title.text = getString(R.string.all_recent)
            }
            // Selected flags are set here only, from the saved bottomBarPosition; the item
            // listener below does not change them.
            if (x == state.bottomBarPosition) {
                icon.isSelected = true
                title.isSelected = true
            } else {
                icon.isSelected = false
                title.isSelected = false
            }
        }



        // The bookmark item maps to page 1 and recent to page 2; any other item goes to page 0.
        // The switch is not animated, and returning true accepts the selection.
        binding.bottomNavigationView.setOnItemSelectedListener { menuItem ->
            val position = when (menuItem.itemId) {
                R.id.menu_bookmark -> 1
                R.id.menu_recent -> 2
                else -> 0
            }
            binding.mainPager.setCurrentItem(position, false)
            true
        }

        // Stable ids let RecyclerView match tiles by type across submissions. A tap writes the
        // tool's id into toolEvent, the same channel that onStart uses.
        toolsAdapter = HomeToolsAdapter(
            this@MainPagerFragment.appExecutors, HomeToolDiffCallback()
        ).apply {
            setHasStableIds(true)
            clickListener = { tool -> toolsViewModel.toolEvent.value = tool.id }
        }
        binding.rvTools.let {
            it.adapter = toolsAdapter
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            // With no item animator, resubmitting the list does not animate the tiles.
            it.itemAnimator = null
        }
        toolsAdapter.submitList(getTools())

        // Each header button builds a FragmentActionSupplier for this fragment with its own code
        // and invokes it at once.
        binding.ivSearch.setOnClick { FragmentActionSupplier(this, 1)() }
        binding.ivSort.setOnClick { FragmentActionSupplier(this, 2)() }
        binding.ivPremium.setOnClick { FragmentActionSupplier(this, 3)() }
        binding.ivSetting.setOnClick { FragmentActionSupplier(this, 4)() }
        if (state.pagerPosition == 1) toolsViewModel.
        selectFileType(FileType.ToolsFileType.INSTANCE)
    }

    /**
     * Runs on every ad failure and every purchase state. It shows the main bottom banner, calls
     * showInterstitial for two places, then loads the bottom ads for six other places.
     */
    override fun trackScreenOpens() {
        ActivityViews.showBottomBanner(adKey, requireActivity(), "main_bottom")
        adKey.showInterstitial(requireActivity(), "open_view_pdf")
        adKey.showInterstitial(requireActivity(), "open_item_tool")
        ActivityViews.loadBottomAd(adKey, requireActivity(), "inline_tools")
        ActivityViews.loadBottomAd(adKey, requireActivity(), "view_pdf_bottom")
        ActivityViews.loadBottomAd(adKey, requireActivity(), "setting_bottom")
        ActivityViews.loadBottomAd(adKey, requireActivity(), "image_to_pdf_bottom")
        ActivityViews.loadBottomAd(adKey, requireActivity(), "merge_pdf_bottom")
        ActivityViews.loadBottomAd(adKey, requireActivity(), "split_pdf_bottom")
    }

    override fun trackBottomBar() {
        // Clears only the main_bottom place.
        adKey.clearAd(requireActivity(), "main_bottom", true, 0)
    }

    override fun onResume() {
        super.onResume()
        // Tool tiles show only if the network is available when the fragment resumes; nothing
        // shown here updates them until the next resume.
        binding.rvTools.setVisibleIf(NetworkMonitor.isNetworkAvailable(requireContext()))
    }

}

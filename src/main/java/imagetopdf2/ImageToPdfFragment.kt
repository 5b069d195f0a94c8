/*
 * Runs the screen where images are collected into a two-column grid, reordered by drag and
 * converted to a PDF. setupViews creates the adapter and routes its callbacks to
 * ImageToPdfViewModel, which is shared through the parent fragment, and to the activity-wide
 * MainViewModel. observeViewModel feeds each file list into that adapter, enables converting only
 * for a non-empty list, forwards UI state to handleUIState and records ad failures. Leaving goes
 * through a confirmation dialog, then an ad, then a Back event.
 */
package imagetopdf2

import app.admob.AdmobManager
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import app.ads.events.AdLoadFailedEvent
import app.ads.events.AdShowFailedEvent
import app.resid.DimenRes
import app.resid.LayoutIds
import app.resid.StringResources
import app.screen2.AdSource
import solverex.BaseBindingFragment
import app.clicks.DebouncedClick
import com.elnetra.featuremain.ui.main.MainViewModel
import databinding.FragmentImageToPdfBinding
import ui.decoration.GridSpacingItemDecoration
import app.filemanager.dialog.ConfirmActionDialog
import app.lifecycle.collectSharedWithLifecycle
import app.lifecycle.collectWithLifecycle
import imagetopdf.ImageToPdfEvent
import imagetopdf.ImageToPdfViewModel
import imagetopdf.addImages
import imagetopdf.convert
import imagetopdf.deletePdf
import imagetopdf.files
import imagetopdf.moveImage
import dagger.hilt.android.AndroidEntryPoint
import lifecycle.FragmentBindingDelegate
import app.util.autoCleared

@AndroidEntryPoint(BaseBindingFragment::class)
class ImageToPdfFragment : Hilt_ImageToPdfFragment<FragmentImageToPdfBinding>(
    LayoutIds.fragment_image_to_pdf, 0
) {
    /**
     * Latches to true on the first ad load or show failure; the OR in the collector keeps it from
     * ever turning false again.
     */
    private var hasReachedFailureCap = false
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to the parent fragment, so this screen shares the view model with it;
     * requireParentFragment throws if there is no parent.
     */
    override val viewModel: ImageToPdfViewModel by viewModels(ownerProducer = { requireParentFragment() })
    override val screenType: AdSource = AdSource.ImageToPdf
    private var imageToPdfAdapter by autoCleared<ImageToPdfAdapter>()
    /**
     * The factory runs inside this delegate, so a missing view surfaces as the factory's
     * NullPointerException.
     */
    override val binding: FragmentImageToPdfBinding by FragmentBindingDelegate(ImageToPdfBindingFactory())

    override fun initData() {}

    override fun observeViewModel() {
        super.observeViewModel()
        (adConfig as AdmobManager).run {
            collectSharedWithLifecycle(adEventState, Lifecycle.State.CREATED) { count ->
                hasReachedFailureCap = hasReachedFailureCap || count is AdLoadFailedEvent || count is AdShowFailedEvent
            }
        }

        viewModel.run {
            // The collector calls imageToPdfAdapter, which setupViews assigns, and an empty list
            // disables the convert button.
            collectWithLifecycle(files, Lifecycle.State.CREATED) { files ->
                binding.tvConvert.isEnabled = files.isNotEmpty()
                imageToPdfAdapter.submitList(files)
            }
            collectSharedWithLifecycle(uiState, Lifecycle.State.CREATED) { state -> handleUIState(state) }
        }

    }

    override fun onBackPressed() {
        val dlg = ConfirmActionDialog.newInstance(
            StringResources.convert_confirm_quit_title,
            StringResources.convert_confirm_quit_message,
            StringResources.all_cancel,
            StringResources.all_ok
        )
        // Only confirming navigates: the dialog is dismissed, then navigateBack shows the ad and
        // emits Back.
        dlg.onConfirm = {
            dlg.dismiss()
            navigateBack()
        }
        // Shown through childFragmentManager, so the dialog belongs to this fragment; no tag is
        // given.
        dlg.show(childFragmentManager, null)
    }

    override fun setupViews() {
        imageToPdfAdapter = ImageToPdfAdapter(picasso, requireContext()).apply {
            onPreviewDoc = { doc -> mainViewModel.previewDoc(doc) }
            onAddImage = { viewModel.addImages() }
            onDeletePdf = { viewModel.deletePdf(it) }
            onMoveImage = { from, to -> viewModel.moveImage(from, to) }
        }

        binding.rvImage.run {
            layoutManager = GridLayoutManager(context, 2)
            // Tells RecyclerView that adapter content changes do not alter the list's own size.
            setHasFixedSize(true)
            adapter = imageToPdfAdapter
            val decoration = GridSpacingItemDecoration(resources.getDimensionPixelSize(DimenRes._16dp))
            addItemDecoration(decoration)
            // Attaches drag handling, built from the same adapter instance, to this list.
            ItemTouchHelper(DragCallback(imageToPdfAdapter, true)).attachToRecyclerView(this)
        }

        binding.layoutHeader.run {
            // Reusing onBackPressed gives the header icon the same quit confirmation as the back
            // button.
            onIconLeftClicked = { onBackPressed() }
            onTextRightClicked = { resetAll() }
        }

        binding.layoutPressImage.ivRemoveSortHint.setOnClickListener {
            // Hides the hint only on the current view; nothing here shows it again.
            binding.layoutPressImage.root.visibility = View.GONE
        }

        DebouncedClick.of(binding.tvConvert).onClick { viewModel.convert() }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 655 is the combined WindowInsetsCompat.Type mask this screen pads for
        val systemBarsInsets = insets.getInsets(655)
        // The top inset goes to the header's content padding while the root receives start, end
        // and bottom, so the top inset is applied once.
        binding.layoutHeader.setContentPadding(0, systemBarsInsets.top, 0, 0)
        binding.root.updatePaddingRelative(
            start = systemBarsInsets.left,
            end = systemBarsInsets.right,
            bottom = systemBarsInsets.bottom
        )
        // Returning CONSUMED stops these insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED
    }

    override fun navigateBack() {
        // The ad is requested before the Back event is sent, using this screen's placement key.
        adConfig.showAd(requireActivity(), "back_in_image_to_pdf")
        sendEvent(ImageToPdfEvent.Back)
    }

    companion object
}

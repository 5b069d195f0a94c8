/*
 * Base screen for picking images from device albums: it builds an album list, an image grid and a
 * horizontal bar of chosen images. View-model flows, ad events and clicks are routed into
 * ChooseImageCallback, ChooseImageAction and ChooseImageClickListener, each built with a case
 * index that picks its branch. setupViews starts the first album load and wires the adapters. The
 * album result selects the first album, and that album's image load fills the grid and sets
 * albumImagesLoaded, which later makes onResume reload the albums. Grid selections flow back
 * through updateChosenImages into the chosen bar and the Clear and Import buttons; subclasses
 * supply the view model, clearing, resetting and importing.
 */
package app.chooseimage

import android.animation.AnimatorSet
import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.viewModelScope
import app.admob.AdmobManager
import app.resid.DimenRes
import app.resid.DimenResources
import app.resid.LayoutIds
import app.resid.StringResources
import app.screen.BaseEventViewModel
import app.screen2.AdSource
import app.screen2.FragmentInjector
import base.BindingBase
import app.clicks.DebouncedClick
import com.elnetra.base.glide.glideuriloader.Image
import com.elnetra.featuremain.customviews.SpeedyLinearLayoutManager
import com.elnetra.featuremain.databinding.FragmentChooseImageBinding
import com.elnetra.featuremain.model.Album
import mediapicker.adapter.AlbumDiffCallback
import mediapicker.adapter.AlbumAdapter
import mediapicker.adapter.ChosenImageAdapter
import mediapicker.adapter.ChosenImageDiffCallback
import mediapicker.adapter.ImageSelectAdapter
import app.util.autoCleared
import app.lifecycle.collectSharedWithLifecycle
import app.lifecycle.collectWithLifecycle
import functional.OneArgFunction
import lifecycle.FragmentBindingDelegate
import ui.decoration.GridSpacingItemDecoration
import ui.decoration.ListSpacingItemDecoration
import kotlinx.coroutines.launch
import views.ViewUtils

abstract class ChooseImageFragment<E : BindingBase, HVM : BaseEventViewModel> :
    FragmentInjector(LayoutIds.fragment_choose_image) {

    abstract val viewModel: AlbumViewModel

    /**
     * Bound from the fragment's existing view by ChooseImageBindingFactory, so it is only readable
     * while that view exists.
     */
    final override val binding: FragmentChooseImageBinding by FragmentBindingDelegate(ChooseImageBindingFactory())

    /**
     * Nullable so the callbacks can skip work when it is absent; setupViews creates it.
     */
    var imageAdapter: ImageSelectAdapter? = null
    var albumImagesLoaded = false

    /**
     * Optional animators for the expanded card. While null, the refresh callback only fades the
     * background, and hideExpandedCard hides the container at once.
     */
    var showAnimator: AnimatorSet? = null
    var hideAnimator: AnimatorSet? = null

    final override val screenArgs = AdSource.ChooseImage

    var chooseAlbumAdapter: AlbumAdapter by autoCleared()
    var chosenImageAdapter: ChosenImageAdapter by autoCleared()

    /**
     * Milliseconds for the expanded background fade in both directions.
     */
    val animationDuration = 300L

    /**
     * Each collector forwards its value to a ChooseImageCallback case: 4 for ad events, 5 for the
     * album list, 6 for album images and 7 for refresh requests. All of them collect while the
     * lifecycle is at least CREATED.
     */
    final override fun observeViewModel() {
        super.observeViewModel()
        // The cast requires adManager to be an AdmobManager; any other type throws
        // ClassCastException.
        collectSharedWithLifecycle((adManager as AdmobManager).adEventState, Lifecycle.State.CREATED) { ChooseImageCallback(this, 4).invoke2(it) }
        collectWithLifecycle(viewModel.albumsState, Lifecycle.State.CREATED) { ChooseImageCallback(this, 5).invoke2(it) }
        collectWithLifecycle(viewModel.albumImagesFlow, Lifecycle.State.CREATED) { ChooseImageCallback(this, 6).invoke2(it) }
        collectSharedWithLifecycle(viewModel.refreshRequests, Lifecycle.State.CREATED) { ChooseImageCallback(this, 7).invoke2(it) }
    }

    final override fun onScreenReady() {}

    fun showBackInterstitial() {
        adManager.showAd(requireActivity(), "back_in_choose_image")
    }

    final override fun onResume() {
        super.onResume()
        // Reloads albums when the screen resumes, but only once images have arrived at least once;
        // before that, the load started in setupViews is the only one.
        if (albumImagesLoaded) {
            viewModel.loadAlbums(requireContext())
        }
    }

    final override fun setupViews() {
        // First album load; its result reaches case 5, which selects the first album.
        viewModel.loadAlbums(requireContext())
        with(binding) {
            ViewUtils.setOnClick(ivBack, ChooseImageAction(this@ChooseImageFragment, 0))
            DebouncedClick.of(ivCloseDetail).onClick(ChooseImageClickListener(this@ChooseImageFragment, 0))
            viewClickAlbum.setOnClickListener(ChooseImageClickListener(this@ChooseImageFragment, 3))
            tvClear.setOnClickListener(ChooseImageClickListener(this@ChooseImageFragment, 1))
            DebouncedClick.of(tvImport).onClick(ChooseImageClickListener(this@ChooseImageFragment, 2))
            ViewUtils.setOnSingleClick(viewDim) { animateOutAlbumList(rvAlbum) }
        }

        chooseAlbumAdapter = AlbumAdapter(stateHolder, AlbumDiffCallback()).apply {
            setHasStableIds(true)
            // Tapping an album goes to case 3, which selects it and slides the list away.
            itemClickListener = ChooseImageCallback(this@ChooseImageFragment, 3)
        }

        val albumList = binding.rvAlbum
        val albumSpacing = albumList.resources.getDimensionPixelSize(DimenRes._16dp)
        albumList.setHasFixedSize(true)
        albumList.layoutManager = LinearLayoutManager(albumList.context, LinearLayoutManager.VERTICAL, false)
        albumList.addItemDecoration(ListSpacingItemDecoration(albumSpacing, 0))
        albumList.adapter = chooseAlbumAdapter

        val spanCount = resources.getInteger(DimenResources.photo_grid_columns)
        val spacing = resources.getDimensionPixelSize(DimenRes._16dp)
        imageAdapter = ImageSelectAdapter(stateHolder, requireContext()).apply {
            setHasStableIds(true)
            val hostActivity: Activity = requireActivity()
            // window width without the horizontal system bar insets
            val screenWidth: Int
            // On API 30 and later, width comes from the window bounds minus system-bar insets,
            // even when the bars are hidden. On older versions, the current root insets are
            // subtracted, or the full display width is used when no root insets exist.
            if (Build.VERSION.SDK_INT >= 30) {
                val currentWindowMetrics = hostActivity.windowManager.currentWindowMetrics
                val insetsIgnoringVisibility = currentWindowMetrics.windowInsets
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                screenWidth = currentWindowMetrics.bounds.width() - insetsIgnoringVisibility.left -
                    insetsIgnoringVisibility.right
            } else {
                val metrics = DisplayMetrics()
                hostActivity.windowManager.defaultDisplay.getMetrics(metrics)
                val decorView = hostActivity.window.decorView
                val rootWindowInsets = decorView.rootWindowInsets
                screenWidth = if (rootWindowInsets != null) {
                    val systemBars = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, decorView)
                        .getInsets(WindowInsetsCompat.Type.systemBars())
                    metrics.widthPixels - systemBars.left - systemBars.right
                } else {
                    metrics.widthPixels
                }
            }
            // Cell width is the screen width minus spacing at both outer edges and between
            // columns, split by column count. For example, 1080 px with 3 columns and 48 px
            // spacing gives (1080 - 4*48) / 3 = 296 px; integer division drops any remainder.
            imageSize = (screenWidth - ((spanCount + 1) * spacing)) / spanCount
            imageSelectListener = ChooseImageCallback(this@ChooseImageFragment, 2)
            // A long click on a cell runs action case 1, the invalid-photo snackbar.
            longClickListener = ChooseImageAction(this@ChooseImageFragment, 1)
        }

        val imageGrid = binding.rvAlbumImage
        imageGrid.layoutManager = GridLayoutManager(imageGrid.context, spanCount)
        imageGrid.addItemDecoration(GridSpacingItemDecoration(spacing))
        imageGrid.setHasFixedSize(true)
        // With no item animator, the payload rebinds of every cell after a selection change are
        // not animated.
        imageGrid.itemAnimator = null
        imageGrid.adapter = imageAdapter

        chosenImageAdapter = ChosenImageAdapter(stateHolder, ChosenImageDiffCallback()).apply {
            setHasStableIds(true)
            // Tapping a chosen image removes it from the grid selection through case 0.
            itemClickListener = ChooseImageCallback(this@ChooseImageFragment, 0)
        }

        val chosenList = binding.rvChosenImage
        chosenList.layoutManager = SpeedyLinearLayoutManager(chosenList.context, LinearLayoutManager.HORIZONTAL, false)
        chosenList.setHasFixedSize(true)
        chosenList.adapter = chosenImageAdapter
        // Syncs the bar, Clear and Import with the adapter's current selection; an empty selection
        // hides the bar and disables both buttons.
        updateChosenImages(imageAdapter?.selectedImages ?: arrayListOf())
    }

    fun hideExpandedCard() {
        // apply returns the animator itself, so the Elvis branch runs only when hideAnimator is
        // null.
        hideAnimator?.apply {
            start()
            binding.expandedBg.animate().alpha(0F).setDuration(animationDuration)
        } ?: ViewUtils.hide(binding.expandedContainer)
    }

    fun updateChosenImages(listImages: List<Image>) {
        ViewUtils.setVisible(binding.rvChosenImage, listImages.isNotEmpty())
        // toList gives the adapter its own snapshot, apart from the mutable selection list callers
        // pass in; the bar scrolls to its first item once the update is applied.
        chosenImageAdapter.submitList(listImages.toList()) {
            binding.rvChosenImage.scrollToPosition(0)
        }
        binding.tvClear.isEnabled = listImages.isNotEmpty()
        // The label is formatted with the selection count, which is 0 for an empty selection.
        binding.tvImport.text =
            getString(StringResources.photo_import_label_format, listImages.size)
        binding.tvImport.isEnabled = listImages.isNotEmpty()
    }

    fun selectAlbum(album: Album, listAlbums: ArrayList<Image>) {
        // Falls back to the literal 0 when the album has no name.
        binding.tvAlbumName.text = album.name ?: "0"
        // Launched in the view model's scope, so the load is tied to the view model's lifetime,
        // not the fragment view's.
        viewModel.viewModelScope.launch { viewModel.loadAlbumImages(album, listAlbums) }
    }

    open fun handleBackPressed() {
        // Back first collapses the expanded card if it is visible; only otherwise does it reset
        // the screen through the subclass.
        val isShown = binding.expandedContainer.visibility == View.VISIBLE
        if (isShown) {
            hideExpandedCard()
        } else {
            resetState()
        }
    }

    fun animateOutAlbumList(view: View) {
        // Starting from full opacity makes the fade run the same way even if an earlier animation
        // left the list partly transparent.
        view.alpha = 1F
        binding.ivArrow.isSelected = false
        ViewUtils.invisible(binding.viewDim)
        ViewUtils.show(binding.ivBack)
        ViewUtils.show(binding.tvClear)
        // The list slides up by its own height while fading out; the end listener does nothing, so
        // the list stays moved and transparent afterwards.
        view.animate().setInterpolator(FastOutSlowInInterpolator()).translationY(-view.height.toFloat()).alpha(0F)
            .setDuration(300L).setListener(AnimationEndListener()).start()
    }

    /**
     * The root takes the left, right and bottom insets of system bars, cutout and keyboard, and
     * the header takes the top inset as padding.
     */
    final override fun applyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or
                WindowInsetsCompat.Type.ime()
        )
        val root = binding.root
        root.setPaddingRelative(bars.left, root.paddingTop, bars.right, bars.bottom)
        val header = binding.layoutHeader
        header.setPaddingRelative(header.paddingStart, bars.top, header.paddingEnd, header.paddingBottom)
        val closeButton = binding.ivCloseDetail
        val params = closeButton.layoutParams as ViewGroup.MarginLayoutParams
        // The close button sits 16dp below the top inset; e.g. 48 px for 16dp plus a 72 px status
        // bar gives a 120 px margin.
        params.topMargin = resources.getDimensionPixelSize(DimenRes._16dp) + bars.top
        closeButton.layoutParams = params
        return WindowInsetsCompat.CONSUMED
    }

    abstract fun clearSelection()

    abstract override fun resetState()

    /** Hands the chosen images on (Import). */
    abstract fun startImport()

    /**
     * Binds to the view already created from the layout; requireView throws if it is called while
     * the fragment has no view.
     */
    class ChooseImageBindingFactory : (Fragment) -> FragmentChooseImageBinding {

        override fun invoke(p1: Fragment): FragmentChooseImageBinding {
            val fragment = p1 as Fragment
            return FragmentChooseImageBinding.bind(fragment.requireView())
        }
    }

    companion object
}

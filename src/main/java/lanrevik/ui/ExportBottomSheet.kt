/*
 * Lets the user pick an export quality and watermark removal in a bottom sheet, then starts the
 * export through a ScannerViewModel shared with the activity. setupViews sets the starting mode
 * from the isRemoveWatermark flag and the premium status. bindListeners sends the three quality
 * rows and the export button to ExportDialogClickListener actions 0 to 3. exportQuality is the
 * state those actions share: the quality rows replace it through updateQuality, and the export
 * action reads it. For a free user, the pro-only choices (turning the switch on, or picking high)
 * run onExportCallback and close the sheet instead.
 */
package lanrevik.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.resid.LayoutIds
import app.resid.ViewIds
import app.scanpreview.PreviewActionTask
import scanner.host.ScanHostViewModel
import app.screen2.AdSource
import app.screen2.FragmentArgumentDelegate2
import billing.BillingManager
import bindings.ViewFinder
import app.clicks.DebouncedClick
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.button.MaterialButton
import com.elnetra.featuremain.databinding.BottomSheetLanreVikBinding
import com.elnetra.featuremain.ui.scanner.ScannerViewModel
import javax.inject.Inject
import lifecycle.FragmentBindingDelegate
import prefs.AppPreferences
import solverex.ExportQuality
import solverex.HighMode
import solverex.LowMode
import solverex.MediumMode
import views.ViewUtils

@AndroidEntryPoint(BaseInputSheet::class)
class ExportBottomSheet : Hilt_ExportBottomSheet(LayoutIds.bottom_sheet_scan_export, 0) {
    /**
     * BindingFactory builds the binding when it is first read, and it calls requireView, so the
     * binding can only be read while the fragment has a view.
     */
    override val binding: BottomSheetLanreVikBinding by FragmentBindingDelegate(BindingFactory())

    val viewModel: ViewModelLazy<ScannerViewModel>

    init {
        AdSource.None
        lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() }
        ScanHostViewModel::class
        // The scanner view model is shared with the hosting activity.
        val storeProducer = ActivityViewModelSupplier(this, 0)
        val extrasProducer = ActivityViewModelSupplier(this, 1)
        val factoryProducer = ActivityViewModelSupplier(this, 2)
        // Each kind number must match its parameter: 0 for the store, 1 for the extras and 2 for
        // the factory. Function types are erased, so these casts are not checked at runtime, and a
        // mismatch would only fail when viewModel.value is first read. That first read calls
        // requireActivity, so it needs an attached sheet.
        viewModel = ViewModelLazy(
            ScannerViewModel::class,
            storeProducer as () -> ViewModelStore,
            factoryProducer as () -> ViewModelProvider.Factory,
            extrasProducer as () -> CreationExtras
        )
    }

    /**
     * newInstance sets this before the sheet is shown. setupViews can force it to true, and the
     * switch listener rewrites it only for pro users.
     */
    var isRemoveWatermark: Boolean by FragmentArgumentDelegate2<Boolean>()

    @Inject
    lateinit var featureFlags: BillingManager
    /**
     * This runs when a free user asks for a pro-only option, just before the sheet dismisses. If
     * it is null, only the dismiss happens.
     */
    var onExportCallback: PreviewActionTask? = null

    /**
     * Value used until setupViews runs: medium quality without watermark removal.
     */
    var exportQuality: ExportQuality = MediumMode(false)

    /**
     * This is evaluated on every read rather than cached, so each check sees the current premium
     * state.
     */
    val isProUser: Boolean
        get() {
            return (this.appPreferences as AppPreferences).isPremium()
        }

    /**
     * Selects the indicator matching the class of nextQuality and deselects the other two. The
     * watermark flag inside nextQuality does not affect the indicators. Because it touches the
     * binding, it must not run before the view exists.
     */
    fun updateQuality(nextQuality: ExportQuality) {
        val binding = this.binding
        exportQuality = nextQuality
        binding.ivSelectLow.setSelected(nextQuality is LowMode)
        binding.ivSelectMedium.setSelected(nextQuality is MediumMode)
        binding.ivSelectHigh.setSelected(nextQuality is HighMode)
    }

    override fun setupViews() {
        // Example: a free user opened with false gets MediumMode(false). A free user opened with
        // true, or any pro user, has the flag forced to true and starts with HighMode(true).
        if (!this.isRemoveWatermark && !this.isProUser) {
            this.updateQuality(MediumMode(false))
        } else {
            this.isRemoveWatermark = true
            this.updateQuality(HighMode(true))
        }

        // After the branch above, this condition equals isRemoveWatermark: in the first case both
        // flags are false, and in the second the flag was just set to true.
        this.binding.switchRemoveWatermark.setChecked(this.isRemoveWatermark || this.isProUser)
        // The premium icon and the free-trial group both take isProUser as their condition.
        ViewUtils.setInvisibleIf(this.binding.ivPremium, this.isProUser)
        ViewUtils.setInvisibleIf(this.binding.groupTagFreeTrial, this.isProUser)
    }

    override fun bindListeners() {
        val binding = this.binding
        // The low, medium and high rows map to actions 0, 1 and 2 of the same click listener
        // class, and the export button maps to action 3.
        binding.layoutQualityLow.setOnClickListener(
            ExportDialogClickListener(
                sheet = this,
                action = 0
            )
        )
        binding.layoutQualityMedium.setOnClickListener(ExportDialogClickListener(this, 1))
        binding.layoutQualityHigh.setOnClickListener(ExportDialogClickListener(this, 2))
        // Kind 0 of ExportCheckedChangeListener (which stays out: its other kinds are Material's
        // shrunk Chip listener and a settings toggle under names the tree does not hold).
        binding.switchRemoveWatermark.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isProUser) {
                // For a free user, switching on is undone at once and handled like a pro-only
                // request. Calling setChecked(false) here triggers this listener again with
                // isChecked false, and that call does nothing. Switching off does nothing either.
                if (isChecked) {
                    buttonView.setChecked(false)
                    onExportCallback?.invoke()
                    dismiss()
                }
            } else {
                // Only the flag changes here; the current exportQuality is not rebuilt. The new
                // value reaches it the next time a quality row creates a mode from
                // isRemoveWatermark.
                isRemoveWatermark = isChecked
            }
        }
        // The export button is routed through DebouncedClick rather than a plain listener. Its
        // action 3 logs the choice, starts the export and dismisses.
        DebouncedClick.of(this.binding.tvExport).onClick(
            ExportDialogClickListener(this, 3)
        )
    }

    /**
     * Binds the sheet's views, failing with the id of the first required view that is missing.
     */
    class BindingFactory : (Fragment) -> BottomSheetLanreVikBinding {
        override fun invoke(fragment: Fragment): BottomSheetLanreVikBinding {
            val view = fragment.requireView()
            // id always holds the view being looked up. When a lookup returns null, return@run
            // leaves the block with id still naming the missing view, which the message below
            // reports. Views that are checked but not kept, such as tv_quality, are still
            // required.
            var id = ViewIds.group_tag_free_trial
            run {
                val group = ViewFinder.findChildView(id, view) as Group? ?: return@run
                id = ViewIds.iv_free_trial_arrow
                ViewFinder.findChildView(id, view) as AppCompatImageView? ?: return@run
                id = ViewIds.iv_free_trial_bottom
                ViewFinder.findChildView(id, view) as AppCompatImageView? ?: return@run
                id = ViewIds.iv_free_trial_premium
                ViewFinder.findChildView(id, view) as AppCompatImageView? ?: return@run
                id = ViewIds.iv_handle_bar
                ViewFinder.findChildView(id, view) as AppCompatImageView? ?: return@run
                id = ViewIds.iv_premium
                val ivPremium = ViewFinder.findChildView(id, view) as AppCompatImageView? ?: return@run
                id = ViewIds.iv_select_high
                val ivSelectHigh = ViewFinder.findChildView(id, view) as AppCompatImageView? ?: return@run
                id = ViewIds.iv_select_low
                val ivSelectLow = ViewFinder.findChildView(id, view) as AppCompatImageView? ?: return@run
                id = ViewIds.iv_select_medium
                val ivSelectMedium = ViewFinder.findChildView(id, view) as AppCompatImageView? ?: return@run
                id = ViewIds.layout_quality_high
                val layoutQualityHigh = ViewFinder.findChildView(id, view) as ConstraintLayout? ?: return@run
                id = ViewIds.layout_quality_low
                val layoutQualityLow = ViewFinder.findChildView(id, view) as ConstraintLayout? ?: return@run
                id = ViewIds.layout_quality_medium
                val layoutQualityMedium = ViewFinder.findChildView(id, view) as ConstraintLayout? ?: return@run
                id = ViewIds.switch_remove_watermark
                val switchRemoveWatermark = ViewFinder.findChildView(id, view) as SwitchCompat? ?: return@run
                id = ViewIds.tv_export
                val tvExport = ViewFinder.findChildView(id, view) as MaterialButton? ?: return@run
                id = ViewIds.tv_export_to_pdf
                ViewFinder.findChildView(id, view) as AppCompatTextView? ?: return@run
                id = ViewIds.tv_free_trial
                ViewFinder.findChildView(id, view) as AppCompatTextView? ?: return@run
                id = ViewIds.tv_quality
                ViewFinder.findChildView(id, view) as AppCompatTextView? ?: return@run
                id = ViewIds.tv_quality_high
                ViewFinder.findChildView(id, view) as AppCompatTextView? ?: return@run
                id = ViewIds.tv_quality_high_des
                ViewFinder.findChildView(id, view) as AppCompatTextView? ?: return@run
                id = ViewIds.tv_quality_low
                ViewFinder.findChildView(id, view) as AppCompatTextView? ?: return@run
                id = ViewIds.tv_quality_low_des
                ViewFinder.findChildView(id, view) as AppCompatTextView? ?: return@run
                id = ViewIds.tv_quality_medium
                ViewFinder.findChildView(id, view) as AppCompatTextView? ?: return@run
                id = ViewIds.tv_quality_medium_des
                ViewFinder.findChildView(id, view) as AppCompatTextView? ?: return@run
                // The root view must be a LinearLayoutCompat. The binding keeps the root, the
                // group and the nine views found above.
                return BottomSheetLanreVikBinding(
                    view as LinearLayoutCompat, group,
                    ivPremium, ivSelectHigh, ivSelectLow, ivSelectMedium, layoutQualityHigh,
                    layoutQualityLow, layoutQualityMedium, switchRemoveWatermark, tvExport
                )
            }
            // This is reached only when one of the lookups above returned null.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    companion object {
        /**
         * The flag is set on the new instance before it is returned, so setupViews sees the
         * caller's value.
         */
        fun newInstance(isRemoveWatermark: Boolean) = ExportBottomSheet().apply {
            this.isRemoveWatermark = isRemoveWatermark
        }
    }
}

package com.elnetra.featuremain.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * The binding of the scan export sheet (layout bottom_sheet_scan_export) with the views the sheet
 * keeps; ExportBottomSheet.BindingFactory looks them up.
 */
public final class BottomSheetLanreVikBinding implements ViewBinding {
	private final LinearLayoutCompat rootView;
	public final Group groupTagFreeTrial;
	public final AppCompatImageView ivPremium;
	public final AppCompatImageView ivSelectHigh;
	public final AppCompatImageView ivSelectLow;
	public final AppCompatImageView ivSelectMedium;
	public final ConstraintLayout layoutQualityHigh;
	public final ConstraintLayout layoutQualityLow;
	public final ConstraintLayout layoutQualityMedium;
	public final SwitchCompat switchRemoveWatermark;
	public final MaterialButton tvExport;

	public BottomSheetLanreVikBinding(LinearLayoutCompat rootView, Group groupTagFreeTrial,
			AppCompatImageView ivPremium, AppCompatImageView ivSelectHigh, AppCompatImageView ivSelectLow,
			AppCompatImageView ivSelectMedium, ConstraintLayout layoutQualityHigh,
			ConstraintLayout layoutQualityLow, ConstraintLayout layoutQualityMedium,
			SwitchCompat switchRemoveWatermark, MaterialButton tvExport) {
		this.rootView = rootView;
		this.groupTagFreeTrial = groupTagFreeTrial;
		this.ivPremium = ivPremium;
		this.ivSelectHigh = ivSelectHigh;
		this.ivSelectLow = ivSelectLow;
		this.ivSelectMedium = ivSelectMedium;
		this.layoutQualityHigh = layoutQualityHigh;
		this.layoutQualityLow = layoutQualityLow;
		this.layoutQualityMedium = layoutQualityMedium;
		this.switchRemoveWatermark = switchRemoveWatermark;
		this.tvExport = tvExport;
	}

	@Override
	public LinearLayoutCompat getRoot() {
		return rootView;
	}
}

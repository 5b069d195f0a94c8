/*
 * Presentation variant of NUIDocView. It uses a DocPowerPointView, shows the slideshow button, and
 * refreshes selection state after each layout update. The slideshow activity is started by handing
 * it the current session through a static field.
 */
package com.artifex.sonui.editor;

import app.resid.ColorRes;
import app.resid.ViewIds;
import app.resid.LayoutIds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.artifex.solib.SOSelectionLimits;

public class NUIDocViewPpt extends NUIDocView
{
	public NUIDocViewPpt(Context context)
	{
		super(context);
	}

	public NUIDocViewPpt(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public NUIDocViewPpt(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override public final void onLayoutUpdated()
	{
		super.onLayoutUpdated();

		// Selection state is refreshed after every layout pass so it follows the new layout.
		updateSelectionState();
	}

	@Override public final void onSelectionCleared()
	{
	}

	@Override public final void updateSelectionState()
	{
		super.updateSelectionState();

		getDoc().selectionIsAutoshapeOrImage();
	}

	@Override public final boolean hasLockedSelection()
	{
		DocView docView = getDocView();
		SOSelectionLimits limits = docView.getSelectionLimits();
		// A selection counts as locked only when selection limits exist, are active, and the
		// document says the selection cannot be absolutely positioned. With no limits the answer
		// is false.
		return (limits != null && limits.getIsActive() && !getDoc().getSelectionCanBeAbsolutelyPositioned());
	}

	
	// **********************************
	// Slide Show
	// **********************************

	@Override public final void configureViews()
	{
		super.configureViews();

		View slideShowView = findViewById(ViewIds.ivSlideshow);
		// The slideshow control is made visible only after the base configuration has run.
		slideShowView.setVisibility(View.VISIBLE);
	}

	@Override public int getDelayTimeBeforeGoBack()
	{
		return 750;
	}

	// **********************************
	// Other Overrides
	// **********************************

	@Override public final DocView createDocView(Activity activity)
	{
		DocView docView = new DocPowerPointView(activity);
		return docView;
	}

	@Override public int getBorderColor()
	{
		return getContext().getColor(ColorRes.sodk_editor_header_ppt_color);
	}

	@Override public int getLayoutId()
	{
		return LayoutIds.document_view_ppt;
	}

	@Override public final void startSlideShow()
	{
		// The selection is cleared and the document prepared before launching, so the slideshow
		// starts with no selection.
		getDoc().clearSelection();
		getDoc().prepareForSlideShow();

		SODocSession session = this.session;
		if (session != null)
		{
			// The session is passed through a static field, not the intent; nothing is launched
			// when no session is open.
			SlideShowActivity.pendingSession = session;
			Intent intent = new Intent(getContext(), SlideShowActivity.class);
			intent.setAction(Intent.ACTION_VIEW);
			((Activity) getContext()).startActivity(intent);
		}
	}
}

/*
 * Read-only document view for other file types. It uses a plain DocView with a DocPageAdapter and
 * reports that content cannot be edited. It answers most change notifications either by relaying
 * out the view or by doing nothing. Pausing marks the view inactive and detaches it, and resuming
 * reloads it.
 */
package com.artifex.sonui.editor;

import app.resid.ColorRes;
import resources.LayoutIds;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.artifex.solib.FileTypes;

import app.editor2.DocPageAdapter;

public class NUIDocViewOther extends NUIDocView
{
	public NUIDocViewOther(Context context)
	{
		super(context);
	}

	public NUIDocViewOther(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public NUIDocViewOther(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	// **********************************
	// Other Overrides
	// **********************************

	@Override public final DocPageAdapter createController()
	{
		// The context is cast to Activity, so this view must be created in an activity context.
		DocPageAdapter controller = new DocPageAdapter((Activity) getContext(), this);
		return controller;
	}

	@Override public final DocView createDocView(Activity activity)
	{
		DocView docView = new DocView(activity);
		return docView;
	}

	@Override public final void onDocumentLoaded()
	{
	}

	@Override public final void resetView()
	{
		refreshLayout();
	}

	@Override public final void pauseDocument()
	{
		// active is cleared before detaching; resumeDocument then rebuilds the view with
		// reloadView rather than resuming it in place.
		active = false;
		onDetachView();
	}

	@Override public final void resumeDocument()
	{
		reloadView();
	}

	@Override public int getLayoutId()
	{
		return LayoutIds.document_view_other;
	}

	@Override public final void onPageChanged()
	{
	}

	@Override public final void updateSelectionState()
	{
	}

	@Override public final void updateToolbar(boolean objectAware)
	{
		refreshLayout();
	}

	@Override public final boolean canEditContent()
	{
		// false tells the base view that this document type offers no content editing.
		return false;
	}

	private String getFileExtension()
	{
		// The extension comes from the URI when one is set; otherwise it comes from the session's
		// file path, or from an empty path when there is no session.
		String ext = "";
		if (uri != null)
			ext = FileTypes.extensionFromUri(getContext(), uri);
		else
			ext = FileTypes.extensionFromPath(session != null ? session.filePath : "");
		return ext;
	}

	@Override public int getBorderColor()
	{
		return getContext().getColor(ColorRes.sodk_editor_selected_page_border_color);
	}
}

// Stand-in for the Artifex SmartOffice SDK's DocView (the view that lays out a document's rendered
// pages, not to be had): a scrolling column of the document's pages, each a plain numbered sheet
// (DocPageView). It is compiled with the app because it keeps the app's note editor.
package com.artifex.sonui.editor;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.artifex.solib.SODoc;

import app.editor2.NoteEditorController;

public class DocView extends ScrollView
{
	/** The editor of the selected note, where the app sets one up. */
	public NoteEditorController noteController;
	private SODoc doc;
	private final LinearLayout pages;
	private boolean autoScroll;

	public DocView(Context context)
	{
		super(context);
		pages = new LinearLayout(context);
		pages.setOrientation(LinearLayout.VERTICAL);
		addView(pages);
		setBackgroundColor(Color.LTGRAY);
	}

	public SODoc getDoc()
	{
		return doc;
	}

	/** Lays out the document's pages. */
	public void setDoc(SODoc doc)
	{
		this.doc = doc;
		pages.removeAllViews();
		int count = doc.getNumPages();
		int height = (int) (560 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++)
		{
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
			params.setMargins(16, 16, 16, 16);
			pages.addView(new DocPageView(getContext(), i, count), params);
		}
	}

	/** Scrolls to a page, counted from 0; a number past either end stops there. */
	public void goToPage(int page)
	{
		if (pages.getChildCount() == 0)
			return;
		int index = Math.max(0, Math.min(page, pages.getChildCount() - 1));
		scrollTo(0, pages.getChildAt(index).getTop());
	}

	/** While on, the pages scroll down a step each frame. */
	public void setAutoScroll(boolean on)
	{
		autoScroll = on;
		if (on)
			postOnAnimation(this::scrollStep);
	}

	private void scrollStep()
	{
		if (!autoScroll)
			return;
		scrollBy(0, 8);
		postOnAnimation(this::scrollStep);
	}
}

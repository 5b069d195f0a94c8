// Stand-in for the Artifex SmartOffice SDK's DocView (the view that lays out a document's rendered
// pages, not to be had): a scrolling column of the pages that getPageView gives, each a plain
// numbered sheet (DocPageView). It renders nothing, so nothing on a page can be selected: taps
// select nothing and there is no selection to show. It is compiled with the app because it keeps
// the app's note editor.
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.artifex.solib.SODoc;
import com.artifex.solib.SOSelectionLimits;

import java.util.ArrayList;
import java.util.List;

import app.editor2.NoteEditorController;

public class DocView extends ScrollView implements TextView.OnEditorActionListener
{
	/** The editor of the selected note, where the app sets one up. */
	public NoteEditorController noteController;
	/** The document's view, told of the keyboard and of the page that shows. */
	public NUIDocView keyboardHelper;
	/** The page views made so far, by page. */
	public final List<View> pageViews = new ArrayList<>();
	public float currentZoom = 1;
	public boolean layoutBlocked;
	private SODoc doc;
	private LinearLayout pages;
	private int startPage;
	private boolean autoScroll;

	public DocView(Context context)
	{
		super(context);
		init();
	}

	public DocView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public DocView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	private void init()
	{
		pages = new LinearLayout(getContext());
		pages.setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(Color.LTGRAY);
	}

	public SODoc getDoc()
	{
		return doc;
	}

	/** Shows the document's pages. */
	public void setDoc(SODoc doc)
	{
		this.doc = doc;
		refreshPages();
	}

	/** Looks up the views that the document view's layout holds; none here. */
	public void initViews(Context context)
	{
	}

	public int getPageCount()
	{
		return doc == null ? 0 : doc.getNumPages();
	}

	/** The view of a page, made once and kept. */
	public View getPageView(int position)
	{
		while (pageViews.size() <= position)
			pageViews.add(null);
		if (pageViews.get(position) == null)
		{
			DocPageView view = new DocPageView(getContext(), doc);
			view.setupPage(position, getWidth(), 1);
			pageViews.set(position, view);
		}
		return pageViews.get(position);
	}

	/** The view that shows a page, made if none does. */
	public View findPageView(int page)
	{
		if (page < pages.getChildCount())
			return pages.getChildAt(page);
		return getPageView(page);
	}

	/** Lays the pages out again from getPageView. */
	public void refreshPages()
	{
		if (pages.getParent() == null)
			addView(pages);
		pages.removeAllViews();
		int height = (int) (560 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < getPageCount(); i++)
		{
			View page = getPageView(i);
			if (page.getParent() != null)
				((LinearLayout) page.getParent()).removeView(page);
			if (page instanceof DocPageView)
				((DocPageView) page).setScale(currentZoom);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
			params.setMargins(16, 16, 16, 16);
			pages.addView(page, params);
		}
	}

	/** Lays the pages out again at the current zoom. */
	public void invalidateLayout()
	{
		for (int i = 0; i < pages.getChildCount(); i++)
			if (pages.getChildAt(i) instanceof DocPageView)
				((DocPageView) pages.getChildAt(i)).setScale(currentZoom);
		requestLayout();
	}

	public void setScale(float scale)
	{
		currentZoom = scale;
		invalidateLayout();
	}

	/** After a change of the keyboard's focus: the pages are laid out again. */
	public void L(boolean focused)
	{
		requestLayout();
	}

	public int getStartPage()
	{
		return startPage;
	}

	public void setStartPage(int page)
	{
		startPage = page;
	}

	/** Goes to the start page once laid out; the start page is a sheet in a workbook. */
	public void applyStartSheet()
	{
	}

	public boolean isEditingEnabled()
	{
		return false;
	}

	public boolean isPagingEnabled()
	{
		return true;
	}

	public boolean hasFormulaBar()
	{
		return false;
	}

	public float getRulerSize()
	{
		return 0;
	}

	public SOSelectionLimits getSelectionLimits()
	{
		return doc == null ? null : doc.selectionLimits();
	}

	/** Scrolls to a page, counted from 0; a number past either end stops there. */
	public void goToPage(int page)
	{
		if (pages.getChildCount() == 0)
			return;
		int index = Math.max(0, Math.min(page, pages.getChildCount() - 1));
		scrollTo(0, pages.getChildAt(index).getTop());
	}

	public void scrollByOffset(int dx, int dy)
	{
		scrollBy(dx, dy);
	}

	/** Scrolls an area of a page into view. */
	public void setSelectionRect(int page, RectF rect, boolean immediately, int unused)
	{
		View view = findPageView(page);
		scrollTo(0, view.getTop() + (int) (rect.top * currentZoom));
	}

	public void selectPageRect(int page, RectF rect, boolean immediately)
	{
		setSelectionRect(page, rect, immediately, 0);
	}

	public void showPageRect(int page, RectF rect)
	{
		setSelectionRect(page, rect, true, 0);
	}

	public void scrollCellIntoView(int page, RectF rect)
	{
		setSelectionRect(page, rect, true, 0);
	}

	/** A tap selects what is under it: nothing on a plain sheet. */
	public void onTapAt(float x, float y)
	{
	}

	public void runPendingSelection()
	{
	}

	public void updateEditorState()
	{
	}

	public void onSelectionFocusChanged(boolean focused)
	{
	}

	public void onSelectionCleared()
	{
	}

	public void onPointSelected(Point p)
	{
	}

	public void onPageChanged()
	{
	}

	public void onPinchEnd()
	{
	}

	public void onZoomEnd()
	{
	}

	public void onFlingEvent(MotionEvent e)
	{
	}

	public void onLongPress(MotionEvent e)
	{
	}

	public void onDocumentReady()
	{
	}

	/** The keyboard's action key of a text field: not handled here. */
	@Override public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
	{
		return false;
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

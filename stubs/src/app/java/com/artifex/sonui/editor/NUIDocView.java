// Stand-in for the Artifex SmartOffice SDK's NUIDocView (a document renderer's UI, not to be had):
// a header (back, file name, the reader's options) over the document's pages (DocView), set in the
// type's own layout where the type has one (getLayoutId, a place with id doc_pages for the pages).
// The document is opened through the app's SODocSession on the SOLib stand-in. It renders nothing:
// each page is a plain sheet with its number, counted by SODoc; once they are laid out the type is
// told of its pages (onPagesChanged) and of the layout (onLayoutUpdated). A slide show button in the
// type's layout (id ivSlideshow) starts the show. Nothing on a page can be
// selected or edited, so the selection and edit hooks are left to the types.
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.artifex.solib.SODoc;
import com.artifex.solib.SOLib;
import com.artifex.sonui.R;

import java.io.File;

import app.editor2.ReaderActivityHolder;
import app.editor2.Refreshable;

public class NUIDocView extends LinearLayout
{
	/** The document view that shows now. */
	public static NUIDocView activeView;
	/** Set by the reader activity; the header's options button calls it. */
	public ReaderActivityHolder W;
	public final EditDraft editDraft = new EditDraft();
	/** What may be done to a workbook's sheets: a reader edits none. */
	public final SheetPolicy sheetPolicy = new SheetPolicy();
	protected SODocSession session;
	private Refreshable doneListener;
	private DocView docView;
	/** The type's layout, once inflated. */
	public View contentView;
	/** The view that has the keyboard's focus, if any. */
	public View focusView;
	public boolean active;
	public boolean keyboardFocus;
	private int pageCount;
	private int startPage;

	/** Unsaved edits of the open document; a reader makes none. */
	public static class EditDraft
	{
		public boolean dirty;
	}

	public static class SheetPolicy
	{
		public boolean isLocked()
		{
			return true;
		}

		public boolean canEditSheets()
		{
			return false;
		}
	}

	public NUIDocView(Context context)
	{
		super(context);
	}

	public NUIDocView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public NUIDocView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public SODoc getDoc()
	{
		return session == null ? null : session.document;
	}

	public SODocSession getSession()
	{
		return session;
	}

	public void setOnDoneListener(Refreshable listener)
	{
		doneListener = listener;
	}

	/** The layout of the type's own controls, around the pages; 0 for none. */
	public int getLayoutId()
	{
		return 0;
	}

	/** The colour of the header, the type's colour; none here. */
	public int getBorderColor()
	{
		return Color.TRANSPARENT;
	}

	/** Makes the view that lays out the pages. */
	public DocView createDocView(Activity activity)
	{
		return new DocView(activity);
	}

	public DocView getDocView()
	{
		return docView;
	}

	/** Called once the type's layout is in place, for the type to set up its controls: the
	 * slide show button starts the show. */
	public void configureViews()
	{
		View slideShow = findViewById(R.id.ivSlideshow);
		if (slideShow != null)
			slideShow.setOnClickListener(v -> startSlideShow());
	}

	/** Shows a presentation's slides full screen; other types have none. */
	public void startSlideShow()
	{
	}

	/** Milliseconds to wait before going back. */
	public int getDelayTimeBeforeGoBack()
	{
		return 0;
	}

	/** A selection that may not be moved; there is never a selection here. */
	public boolean hasLockedSelection()
	{
		return false;
	}

	public void onSelectionCleared()
	{
	}

	public void open(Uri uri)
	{
		setOrientation(VERTICAL);
		activeView = this;
		active = true;
		Activity activity = (Activity) getContext();
		File file = new File(uri.getPath());
		session = new SODocSession(activity, SOLib.getInstance(activity));
		session.openDocument(file.getPath());
		pageCount = getDoc().getNumPages();
		LinearLayout header = new LinearLayout(getContext());
		header.setGravity(Gravity.CENTER_VERTICAL);
		header.setBackgroundColor(getBorderColor());
		Button back = new Button(getContext());
		back.setText("Back");
		back.setOnClickListener(v -> activity.finish());
		TextView title = new TextView(getContext());
		title.setText(file.getName());
		title.setTextColor(Color.BLACK);
		Button more = new Button(getContext());
		more.setText("More");
		more.setOnClickListener(v -> {
			if (W != null)
				W.activity.showOptionsMenu();
		});
		header.addView(back);
		header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		header.addView(more);
		addView(header);

		docView = createDocView(activity);
		docView.keyboardHelper = this;
		if (getLayoutId() != 0)
		{
			// the type's layout keeps a place for the pages
			contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, false);
			addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
			((ViewGroup) contentView.findViewById(R.id.doc_pages)).addView(docView,
					new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		else
			addView(docView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		configureViews();
		docView.initViews(activity);
		docView.setDoc(getDoc());
		onPagesChanged();
		onLayoutUpdated();
	}

	public int getPageCount()
	{
		return pageCount;
	}

	public void setPageCount(int count)
	{
		pageCount = count;
	}

	public int getStartPage()
	{
		return startPage;
	}

	public void setStartPage(int page)
	{
		startPage = page;
	}

	/** Goes to the page that the document was asked to open at, once. */
	public void restoreStartPage()
	{
		if (startPage > 0)
		{
			goToPage(startPage - 1);
			startPage = 0;
		}
	}

	public String getPageNumberText()
	{
		return "1 / " + getPageCount();
	}

	public boolean isPageNavigationEnabled()
	{
		return true;
	}

	/** The height of the soft keyboard, 0 while it is hidden. */
	public int getKeyboardHeight()
	{
		WindowInsets insets = getRootWindowInsets();
		return insets == null ? 0 : insets.getInsets(WindowInsets.Type.ime()).bottom;
	}

	public boolean isKeyboardSuppressed()
	{
		return false;
	}

	public boolean isSelectionMode()
	{
		return false;
	}

	/** Readies the formula bar of a workbook; there is none here. */
	public void prepareFormulaBar()
	{
	}

	/** After the keyboard's focus changed and the view was laid out again. */
	public void x()
	{
		requestLayout();
	}

	public void selectSheetTab(int sheet)
	{
	}

	public void setSearchStart()
	{
	}

	public void onSearchClosed()
	{
	}

	/** Writes back a pending edit; a reader has none. */
	public void onCommitEdit()
	{
	}

	public void onPagesChanged()
	{
	}

	public void onPageSelected(int pageIndex)
	{
	}

	public void onLayoutUpdated()
	{
	}

	public void onSheetsChanged()
	{
	}

	public void onDocumentLoaded()
	{
	}

	public void onDocumentUpdated()
	{
	}

	public void onDetachView()
	{
	}

	public void onSelectionModeChanged(boolean selMode)
	{
	}

	public void onClearSelection()
	{
	}

	public void onSelectionChanged()
	{
	}

	public void onEditStarted()
	{
	}

	public void onEditEnded()
	{
	}

	public void updateSelectionState()
	{
	}

	/** The header has no page navigation or edit toolbar to update. */
	public void updateNavigation()
	{
	}

	public void updateToolbar(boolean objectAware)
	{
	}

	/** Scrolls to a page, counted from 0; a number past either end stops there. */
	public void goToPage(int page)
	{
		if (docView != null)
			docView.goToPage(page);
	}

	/** While on, the pages scroll down a step each frame. */
	public void setAutoScroll(boolean on)
	{
		if (docView != null)
			docView.setAutoScroll(on);
	}

	/** Leaving the document: the reader is told it is done. */
	public void handleBack()
	{
		setAutoScroll(false);
		if (doneListener != null)
			doneListener.refresh();
	}

	public void resetForNewIntent()
	{
		setAutoScroll(false);
	}

	public void pauseDocument()
	{
		setAutoScroll(false);
	}

	public void resumeDocument()
	{
	}

	public void stopDocument()
	{
	}
}

/*
 * Spreadsheet variant of NUIDocView that treats pages as sheets and keeps a bar of SheetTab2 tabs
 * in step with the DocExcelView. setCurrentSheet is the central path: it commits pending cell
 * edits, clears the selection, scrolls the tab bar, marks the chosen tab and informs the
 * DocExcelView, then refreshes layout and navigation. Selection and edit events copy the selected
 * cell text into the edit field, and edits set pendingSheetSync so the next layout update rebuilds
 * the tabs. onPagesChanged rebuilds the tabs and keeps the current sheet in range, stepping back
 * one sheet when navigatingBack is set.
 */
package com.artifex.sonui.editor;

import app.resid.ColorRes;
import app.resid.DrawableIds;
import app.resid.LayoutIds;
import app.resid.StringResources;
import app.resid.ViewIds;

import app.editor2.ClickHandler;
import reader.DialogHelper;
import app.editor2.DocLayoutListener;
import app.editor2.FormulaAdapter;
import app.editor2.FormulaItemClickListener;
import app.editor2.SheetTabDragListener;
import app.editor2.XlsLayoutListener;

import listeners.TabClickListener;

import popup.SheetDismissListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;

import com.artifex.solib.SOSelectionLimits;
import com.artifex.solib.SOSelectionTableRange;

import views.ViewUtils;

public class NUIDocViewXls extends NUIDocView
{
	public static final int DEFAULT_SHEET = 0;
	public int currentSheetIndex = -1;
	/**
	 * When true, the next onPagesChanged selects the sheet before the current one instead of
	 * keeping it. That method clears the flag at its end.
	 */
	public boolean navigatingBack = false;
	/**
	 * Popup stored by showSheetMenu and checked by dismissSheetMenu; null when no menu has been
	 * shown.
	 */
	public ListPopupWindow sheetMenu = null;
	/**
	 * Set when an edit starts or ends. onLayoutUpdated rebuilds the sheet tabs once and then
	 * clears it.
	 */
	public boolean pendingSheetSync = false;

	public NUIDocViewXls(Context context)
	{
		super(context);
	}

	public NUIDocViewXls(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public NUIDocViewXls(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * Static entry point that gives other classes access to the private setCurrentSheet.
	 */
	public static void switchSheet(NUIDocViewXls xls, int index)
	{
		xls.setCurrentSheet(index);
	}

	public static void selectSheet(NUIDocViewXls xls, int index)
	{
		xls.setCurrentSheet(index);
	}

	// **********************************
	// Sheets
	// **********************************

	private int getCurrentSheet()
	{
		// Returns sheet 0 when no doc view exists, otherwise the DocExcelView's current sheet.
		int page = 0;
		DocExcelView docView = (DocExcelView) getDocView();
		if (docView != null)
			page = docView.getCurrentSheet();
		return page;
	}

	private void setCurrentSheet(int index)
	{
		int oldPage = getCurrentSheet();

		LinearLayout sheetsBar = (LinearLayout) findViewById(ViewIds.excel_sheets_bar);
		// Leaving a sheet first commits any changed cell text, then clears the selection and the
		// edit field, so an edit is not carried onto the new sheet. Reselecting the current sheet
		// skips this step and the scroll.
		if (index != oldPage)
		{
			DocExcelView docView = (DocExcelView) getDocView();
			docView.commitEditTextIfChanged();
			getDoc().clearSelection();
			docView.setEditText("");
			
			float pos = 0;

			// make sure the sheet is visible
			if (index >= 0 && index < sheetsBar.getChildCount())
			{
				View tabView = sheetsBar.getChildAt(index);
				HorizontalScrollView hscroll = (HorizontalScrollView) findViewById(ViewIds.horizontal_sheet);
				pos = tabView.getLeft();
				hscroll.smoothScrollTo((int) pos, 0);
			}
		}

		int numPages = getDoc().getNumPages();
		
		// update the ui to show which page we are moving to
		for (int i = 0; i < numPages; i++)
		{
			View tabView = sheetsBar.getChildAt(i);
			if (tabView != null)
			{
				tabView.setSelected((i == index));
				
				if (numPages == 1)
				{
					SheetTab2 tab = (SheetTab2) tabView;
					tab.setCompact(false);
				}
			}
		}

		((DocExcelView) getDocView()).setCurrentSheet(index);
		
		// The doc view's sheet is changed before layout and navigation are refreshed, so both see
		// the new sheet.
		onLayoutUpdated();
		updateNavigation();
	}

	@Override public final void restoreStartPage()
	{
		// The start page is 1-based. With a start page of 3 and at least 3 sheets, index 2 is
		// selected and the start page is reset to 0 so it applies only once. A value of 0, or one
		// beyond the sheet count, is ignored and left as it is.
		if (getStartPage() > 0 && getPageCount() >= getStartPage())
		{
			setCurrentSheet(getStartPage() - 1);
			setStartPage(0);
		}
	}

	@Override public final void selectSheetTab(int sheet)
	{
		LinearLayout sheetsBar = (LinearLayout) findViewById(ViewIds.excel_sheets_bar);
		if (sheetsBar != null)
		{
			// Clicking the tab runs its click listener just as a user tap would. A missing bar or
			// tab does nothing.
			SheetTab2 tab = (SheetTab2) sheetsBar.getChildAt(sheet);
			if (tab != null)
				tab.performClick();
		}
	}

	// **********************************
	// Search
	// **********************************

	@Override public final void onSearchClosed()
	{

	}

	@Override public void setSearchStart()
	{
		int currentSheet = getCurrentSheet();
		// Search is set to begin on the current sheet, and only when that index is not negative.
		if (currentSheet >= 0)
			getDoc().setSearchStart(currentSheet, 0.0F, 0.0F);
	}

	// **********************************
	// Other Overrides
	// **********************************

	@Override public final DocView createDocView(Activity activity)
	{
		DocView docView = new DocExcelView(activity);
		if (ViewUtils.isTablet(activity))
			docView.setScale(1.5F);
		return docView;
	}

	@Override public int getBorderColor()
	{
		return getContext().getColor(ColorRes.sodk_editor_header_xls_color);
	}

	@Override public int getLayoutId()
	{
		return LayoutIds.document_view_excel;
	}

	@Override public String getPageNumberText()
	{
		// The sheet number is shown 1-based: index 0 with 4 sheets fills the format with 1 and 4.
		String text = String.format(getContext().getString(StringResources.sodk_editor_sheet_d_of_d),
				getCurrentSheet() + 1, getPageCount());
		
		return text;
	}

	public final void dismissSheetMenu()
	{
		// Nothing happens unless a menu was shown. After dismissing it, a visible keyboard is
		// hidden and an XlsLayoutListener is registered for the next layout pass. With no keyboard
		// up, a new menu is shown at once.
		if (sheetMenu != null)
		{
			sheetMenu.dismiss();
			if (sheetMenu != null)
				sheetMenu.dismiss();
			if (getKeyboardHeight() > 0)
			{
				DialogHelper.hideKeyboard(getContext());
				ViewTreeObserver viewTree = getViewTreeObserver();
				viewTree.addOnGlobalLayoutListener(new XlsLayoutListener(this, viewTree, 0));
			}
			else
				showSheetMenu();
		}
	}

	@Override public final void onSheetsChanged()
	{
	}

	@Override public final void onDocumentLoaded()
	{

	}

	@Override public final void onDocumentUpdated()
	{
		super.onDocumentUpdated();
		dismissSheetMenu();
	}

	@Override public final void onPageSelected(int pageIndex)
	{
		// Tabs are rebuilt before the base class handles the selected page.
		rebuildSheetTabs();
		super.onPageSelected(pageIndex);
	}

	@Override public final void pauseDocument()
	{
		// This replaces the base pause: it only marks the view inactive and drops focus from
		// focusView.
		active = false;
		if (focusView != null)
			focusView.clearFocus();
	}

	@Override public final void onLayoutUpdated()
	{
		super.onLayoutUpdated();
		// The page count is re-read from the document after each layout update.
		setPageCount(getPageCount());
		if (pendingSheetSync)
		{
			rebuildSheetTabs();
			pendingSheetSync = false;
		}
	}

	@Override public final void onDetachView()
	{
		
	}

	@Override public final void onSelectionModeChanged(boolean selMode)
	{
		// Nothing happens while inactive or with no sheets. Otherwise selMode becomes the keyboard
		// focus flag and is passed to the doc view.
		if (active && getPageCount() > 0)
		{
			keyboardFocus = selMode;
			
			Activity activity = (Activity) getContext();
			WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
			int flags = attrs.flags;
			
			DocView docView = getDocView();
			if(docView != null)
			{
				docView.onSelectionFocusChanged(selMode);
			}

			// In selection mode the toolbar is updated in object-aware form only when focus is
			// lost. Gaining focus requests a layout so the XlsLayoutListener added next gets a
			// layout pass. Outside selection mode, gaining focus scrolls the selection above the
			// keyboard.
			if (isSelectionMode())
			{
				updateToolbar(!selMode);

				if (selMode)
				{
					// request a layout to ensure that the layout listener is called
					requestLayout();
					ViewTreeObserver viewTree = getViewTreeObserver();
					viewTree.addOnGlobalLayoutListener(new XlsLayoutListener(this, viewTree, 1));
				}
			}
			else
			{
				if (selMode)
				{
					if (getDocView() != null && getDocView() instanceof DocExcelView)
					{
						((DocExcelView) getDocView()).scrollSelectionAboveKeyboard();
					}
				}
			}
			
			// Any sheet menu is dismissed, and a DocLayoutListener is registered for the next
			// layout pass with the new mode.
			dismissSheetMenu();

			ViewTreeObserver viewTree = getViewTreeObserver();
			viewTree.addOnGlobalLayoutListener(new DocLayoutListener(this, viewTree, selMode, 1));
		}
	}

	@Override public final void onCommitEdit()
	{
		DocView docView = getDocView();
		if (docView == null || docView.getDoc() == null)
			return;
		// The thumbnail is marked stale only when the commit actually changed cell text.
		if (((DocExcelView) docView).commitEditTextIfChanged())
		{
			SODocSession session = getSession();
			if (session != null && session.thumbnailRequest != null)
				session.thumbnailRequest.stale = true;
		}
	}

	// **********************************
	// Interaction
	// **********************************

	@Override public final void updateToolbar(boolean objectAware)
	{
		super.updateToolbar(objectAware);

		if (sheetPolicy.isLocked() && objectAware)
		{
			sheetPolicy.canEditSheets();
		}
	}

	@Override public final void updateSelectionState()
	{
		super.updateSelectionState();

		SOSelectionLimits limits = getDocView().getSelectionLimits();
		if (limits != null)
		{
			boolean isActive = limits.getIsActive();
			if (isActive)
				limits.getIsCaret();
			if (isActive)
				limits.getIsCaret();
		}
	}

	// **********************************
	// Layout
	// **********************************

	@Override public final void configureViews()
	{
		super.configureViews();
		if (ViewUtils.isRtl(getContext()))
		{
			contentView.setLayoutDirection(LAYOUT_DIRECTION_RTL);
		}
	}

	public final void copySelectionToEdit()
	{
		SOSelectionTableRange range = getDoc().selectionTableRange();
		if (range != null)
		{
			// The edit field is filled only for a single cell, one row by one column. A larger
			// range, or no range at all, leaves the field unchanged.
			int left = range.rowCount();
			int right = range.columnCount();
			if (left == 1 && right == 1)
			{
				String selText = getDoc().getSelectionAsText();
				DocExcelView view = (DocExcelView) getDocView();
				view.setEditText(selText);
			}
		}
	}

	@Override public final void onClearSelection()
	{
		super.onClearSelection();
		((DocExcelView) getDocView()).setEditText("");
	}

	@Override public final void onSelectionChanged()
	{
		super.onSelectionChanged();

		// Unlike copySelectionToEdit, this copies the selection text whatever the selection's
		// size.
		String selText = getDoc().getSelectionAsText();
		((DocExcelView) getDocView()).setEditText(selText);
	}

	@Override public final void onEditStarted()
	{
		super.onEditStarted();
		copySelectionToEdit();

		// The tabs are not rebuilt here; pendingSheetSync defers that to the next onLayoutUpdated.
		pendingSheetSync = true;
	}

	@Override public final void onEditEnded()
	{
		super.onEditEnded();
		copySelectionToEdit();

		pendingSheetSync = true;
	}

	@Override public final void onPagesChanged()
	{
		super.onPagesChanged();
		setPageCount(getPageCount());
		
		rebuildSheetTabs();
		
		int page;
		
		// With navigatingBack set, sheet 2 goes to 1 and sheet 0 stays 0. Otherwise the current
		// sheet is kept unless it is past the end: at sheet 4 with 3 sheets, sheet 2 is selected.
		if (navigatingBack)
		{
			if (getCurrentSheet() == 0)
				page = 0;
			else
				page= getCurrentSheet() - 1;
			
			setCurrentSheet(page);
		}
		else
		{
			int pageCount = getPageCount();
			
			// keep the current sheet within the page count
			if (pageCount > 0 && getCurrentSheet() >= pageCount)
				page = pageCount - 1;
			else
				page = getCurrentSheet();
			setCurrentSheet(page);
		}
		
		// Resetting the flag means the step back applies to one page change only.
		navigatingBack = false;
	}
	
	@Override public final boolean isPageNavigationEnabled()
	{

		// Page navigation is off for spreadsheets; sheets are switched through setCurrentSheet
		// instead.
		return false;
	}

	public final void rebuildSheetTabs()
	{
		LinearLayout sheetBarLayout = (LinearLayout) findViewById(ViewIds.excel_sheets_bar);
		// The bar is emptied and rebuilt from scratch, with one tab per sheet. Each tab carries
		// its 0-based sheet number and is selected when it matches the current sheet.
		sheetBarLayout.removeAllViews();
		
		SheetTab2.setEditingEnabled(false);

		int count = getDoc().getNumPages();
		Activity activity = (Activity) getContext();

		for (int i = 0; i < count; i++)
		{
			DocExcelView docView = (DocExcelView) getDocView();
			String title = docView.getSheetTitle(i);
			SheetTab2 v = new SheetTab2(activity);

			// set the title
			v.setText(title);

			// set the page number
			v.setSheetNumber(i);

			// set the click listener for when the user taps on the sheet
			// tab
			v.setOnClickTab(new TabClickListener(this, 8));

			sheetBarLayout.setOnDragListener(new SheetTabDragListener(this, sheetBarLayout));

			// set the delete listener for the sheet tab
			if (sheetPolicy.canEditSheets())
				v.setOnClickDelete(new ClickHandler(1, this, activity));

			sheetBarLayout.addView(v);

			// set whether the sheet is currently selected
			v.setSelected((getCurrentSheet() == i));
		}
	}

	public final void showSheetMenu()
	{
		// Builds a modal popup of formula items, half the screen wide, with 30-pixel horizontal
		// and vertical offsets. Item clicks go to FormulaItemClickListener and dismissal goes to
		// SheetDismissListener.
		ListPopupWindow menu = new ListPopupWindow((Activity) getContext());

		Drawable bg = ((Activity) getContext()).getDrawable(DrawableIds.sodk_editor_formula_popup);
		menu.setBackgroundDrawable(bg);
		
		menu.setModal(true);
		menu.setHorizontalOffset(30);
		menu.setVerticalOffset(30);
		
		FormulaAdapter adapter = new FormulaAdapter((Activity) getContext());

		menu.setAdapter(adapter);
		
		menu.setContentWidth(DialogHelper.getScreenSize(getContext()).x / 2);

		int[] location = new int[2];
		DialogHelper.getWindowLocation(getContext(), location);

		menu.setOnItemClickListener(new FormulaItemClickListener(this, menu, adapter));
		menu.setOnDismissListener(new SheetDismissListener(this, 2));

		menu.show();

		// The menu is stored so dismissSheetMenu can close it. Its list view exists only after
		// show, which is why the divider and scrollbar are set afterwards.
		sheetMenu = menu;
		menu.getListView().setDivider(null);
		menu.getListView().setVerticalScrollBarEnabled(true);
	}
}

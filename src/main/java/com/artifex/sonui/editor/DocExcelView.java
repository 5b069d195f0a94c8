/*
 * Spreadsheet view that shows one sheet at a time as a single page, with an edit bar (text input
 * plus formula button) tied to the current cell selection. Taps first write changed edit-bar text
 * into the document. If text was written, the new selection waits until runPendingSelection.
 * Switching sheets saves scroll and zoom under the old sheet's title, drops all page views,
 * derives a first zoom when none is stored, and posts a task that restores scrolling. Layout
 * passes apply a start sheet, show the formula bar when editing is enabled, and feed zoom, offsets
 * and graduations to both rulers. textInput, formulaButton and hostContext are assigned only in
 * initViews, so it must run before the methods that use them.
 */
package com.artifex.sonui.editor;

import calc.SchemaBuilder;

import tasks.SheetSwitchTask;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;


import com.artifex.solib.SODoc;
import com.artifex.solib.SOPage;
import com.artifex.solib.SOSelectionTableRange;

import java.util.HashMap;

import reader.DialogHelper;
import app.editor2.PageSelectionFilter;
import editorkit.PendingSelection;
import app.resid.StringResources;
import app.resid.ViewIds;
import app.editor2.RulerRedrawTask;

public class DocExcelView extends DocView implements PageSelectionFilter
{
    public static final int SCROLL_HYSTERESIS = 0;
    public HorizontalRuler horizontalRuler = null;
    public VerticalRuler verticalRuler = null;
    public SOEditText textInput;

    public Context hostContext;
    public SOTextView formulaButton;

    /**
     * Set by onTapAt and consumed by updateEditorState, which focuses the input and forces the
     * soft keyboard only while this is true, then clears it.
     */
    public boolean pendingFocus = false;
    /**
     * Index of the sheet on screen; getPageView ignores its position argument and always sets up
     * this sheet.
     */
    public int currentSheet = 0;
    /**
     * These three maps are keyed by sheet title, so sheets with equal titles share saved state; a
     * key in zoomBySheet marks a sheet as visited, and only visited sheets get their scroll saved
     * on switch-away.
     */
    public final HashMap<String, Integer> scrollXBySheet = new HashMap<>();
    public final HashMap<String, Integer> scrollYBySheet = new HashMap<>();
    public final HashMap<String, Float> zoomBySheet = new HashMap<>();

    /**
     * False until the first setCurrentSheet call; after that, asking for the sheet already shown
     * returns early.
     */
    public boolean sheetSwitching = false;
    /**
     * Captured when setCurrentSheet posts its SheetSwitchTask, so a switch made while showPageRect
     * has this cleared carries false.
     */
    public boolean sheetEventsEnabled = true;

    public DocExcelView(Context context)
    {
        super(context);
    }

    public DocExcelView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public DocExcelView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * One DocPageView reused for every position, since only one page is ever exposed.
     */
    public DocPageView cachedPageView = null;

    @Override
    public final float getRulerSize() { return 40*1.25f; }

    @Override
    public final void onSelectionFocusChanged(boolean focused)
    {
        // Losing focus with exactly one cell selected commits edit-bar text before the superclass
        // handles the change.
        if (!focused)
        {
            SODoc doc = getDoc();
            SOSelectionTableRange stsel = (doc != null) ? doc.selectionTableRange() : null;
            if (stsel != null &&
                    stsel.rowCount() == 1 &&
                    stsel.columnCount() == 1)
            {
                // Commit pending text of the single selected cell.
                commitEditTextIfChanged();
            }
        }
        super.onSelectionFocusChanged(focused);
    }

    @Override
    public final View getPageView(int position)
    {
        // Created lazily from hostContext, which initViews sets.
        if (cachedPageView == null)
            cachedPageView = new DocPageView((Activity)hostContext, getDoc());
        cachedPageView.setupPage(currentSheet, getWidth(), 1);
        return cachedPageView;
    }

    @Override
    public final void updateEditorState()
    {
        super.updateEditorState();
        SODoc doc = getDoc();

        // A selection whose text cannot be changed disables both the input and the formula button,
        // and the else branch empties the bar and hides the keyboard.
        boolean canAlterText = doc.getSelectionCanHaveTextAltered();
        textInput.setEnabled(canAlterText);
        formulaButton.setEnabled(canAlterText);

        if (canAlterText)
        {
            textInput.setFocusableInTouchMode(true);

            // Focus is grabbed only after a tap (pendingFocus) and only when keyboard suppression
            // is off.
            if (!NUIDocView.activeView.isKeyboardSuppressed() && pendingFocus)
            {
                textInput.requestFocus();
                AlertDialog dialog = DialogHelper.getAlertDialog();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
            }

            // Get the text of the selected cell
            SOSelectionTableRange stsel = doc.selectionTableRange();
            if (stsel != null)
            {
                // With several cells selected the bar is cleared to an empty string rather than
                // keeping the previous cell's text.
                String text = "";
                // Only show text when exactly one cell is selected
                if (stsel.rowCount() == 1 && stsel.columnCount() == 1)
                    text = doc.getSelectionAsText();

                // Update Edit Bar
                setEditText(text);
            }
        }
        else
        {
            textInput.clearFocus();
            DialogHelper.hideKeyboard(getContext());
            textInput.setText("");
        }

        // Reset on every path so later updates not started by a tap do not steal focus.
        pendingFocus = false;
    }

    public int getCurrentSheet()
    {
        return currentSheet;
    }

    public final String getSheetTitle(int index)
    {
        // Uses the superclass getPageView, because the override here would return the cached view
        // for the current sheet whatever the index.
        DocPageView pv = (DocPageView)super.getPageView(index);
        if (pv != null)
        {
            SOPage page = pv.getPage();
            if (page != null)
                return page.getPageTitle();
        }
        // Missing view or page gives an empty title, so all such sheets share one map key.
        return "";
    }

    public void setCurrentSheet(int newSheetIndex)
    {
        int oldIndex = currentSheet;
        // Save current sheet state before switching away
        if (oldIndex < super.getPageCount())
        {
            String oldTitle = getSheetTitle(oldIndex);
            if (zoomBySheet.containsKey(oldTitle))
            {
                scrollXBySheet.put(oldTitle, getScrollX());
                scrollYBySheet.put(oldTitle, getScrollY());
                zoomBySheet.put(oldTitle, currentZoom);
            }
        }

        // Skip when this sheet is already shown
        if (newSheetIndex == currentSheet && sheetSwitching)
            return;

        // Mark that a sheet has been shown
        sheetSwitching = true;

        // Cancel any in-flight render
        DocPageView pv = (DocPageView)findPageView(0);
        // The old sheet's renderer is stopped and released before currentSheet changes, so it no
        // longer draws into the reused view.
        if (pv != null && pv.renderer != null)
        {
            pv.renderer.abort();
            pv.renderer.destroy();
            pv.renderer = null;
        }

        currentSheet = newSheetIndex;

        // Restore scroll/zoom for the new sheet
        String newTitle = getSheetTitle(newSheetIndex);
        // Sheets never visited start at scroll 0,0.
        int savedScrollX = scrollXBySheet.containsKey(newTitle) ? scrollXBySheet.get(newTitle) : 0;
        int savedScrollY = scrollYBySheet.containsKey(newTitle) ? scrollYBySheet.get(newTitle) : 0;
        float newZoom;
        if (zoomBySheet.containsKey(newTitle))
        {
            newZoom = zoomBySheet.get(newTitle);
        }
        else
        {
            // Compute reasonable first-view zoom
            DocPageView dpv = (DocPageView)findPageView(newSheetIndex);
            // First visit: zoom comes from the average gap between vertical-ruler graduations.
            // Example: {0, 300, 600, 900} gives len 4 and sum 900/3 = 300; zoomForStep(300) yields
            // resolvedStep; pixelSize = resolvedStep / densityDpi; zoom = 0.15 / pixelSize, so a
            // step equal to densityDpi gives 0.15.
            float[] gr = dpv.getVerticalRuler();
            if (gr != null && gr.length >= 2)
            {
                // At most 101 graduations are read, so the average covers the first 100 gaps.
                int len = Math.min(gr.length, 1+100);
                float sum = 0;
                for (int k = 1; k < len; k++)
                    sum += gr[k] - gr[k - 1];
                sum /= (len - 1);
                int desiredTwips = (int)sum;
                int resolvedStep = dpv.zoomForStep(desiredTwips);

                // Get screen density for pixel conversion
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity)getContext()).getWindowManager().getDefaultDisplay().getRealMetrics(dm);

                float pixelSize = resolvedStep / (float)dm.densityDpi;

                final float CELL_RATIO = 0.15f;

                newZoom = CELL_RATIO / pixelSize;
            }
            else
            {
                // Fallback: estimate based on the page width
                newZoom = Math.max(dpv.getPage().sizeAtZoom(1.0).x / 786.0f, 1.0f);
                if (views.ViewUtils.isLargeScreen(getContext()))
                    newZoom *= 2;
            }
        }
        // Storing the zoom marks the sheet visited, so its scroll is saved when the user leaves
        // it.
        zoomBySheet.put(newTitle, newZoom);

        // Remove all page views
        pageViews.clear();
        removeAllViewsInLayout();

        // Show the rulers only when the new sheet has graduations
        DocPageView ruler = (DocPageView)findPageView(0);
        // Each ruler is hidden when the new sheet has no graduations in that direction; the
        // horizontal one is toggled through its holder layout.
        if (ruler != null)
        {
            View hRuler = (LinearLayout)((Activity)getContext()).findViewById(ViewIds.hruler_holder);
            float[] hr = ruler.getHorizontalRuler();
            hRuler.setVisibility(hr != null && hr.length > 0 ? View.VISIBLE : View.GONE);
            VerticalRuler vRuler = (VerticalRuler)((Activity)getContext()).findViewById(ViewIds.vertical_ruler);
            float[] vr = ruler.getVerticalRuler();
            vRuler.setVisibility(vr != null && vr.length > 0 ? View.VISIBLE : View.GONE);
        }

        // Refresh pages to show the new sheet
        refreshPages();

        // Apply zoom
        currentZoom = newZoom;
        // Zoom is applied after the refresh, then layout is invalidated so the next pass uses it.
        invalidateLayout();

        // Restore scroll position
        final int fScrollX = savedScrollX;
        final int fScrollY = savedScrollY;
        // Scroll restore is posted rather than done now so it runs after the relayout at the new
        // zoom.
        post(new SheetSwitchTask(this, sheetEventsEnabled, fScrollX, fScrollY));
    }

    @Override
    public int getPageCount()
    {
        int count = super.getPageCount();
        // Only the current sheet is exposed as a page; 0 only when the document has no sheets.
        return count == 0 ? 0 : 1;
    }

    /**
     * These overrides are left empty, so these events do nothing in this view.
     */
    @Override
    public final void onPageChanged()
    {
    }

    @Override
    public final boolean isPagingEnabled()
    {
        // Paging is off because the view holds a single page.
        return false;
    }

    @Override
    public final void onPinchEnd()
    {
    }

    @Override
    public final void onFlingEvent(MotionEvent e2)
    {
    }

    @Override
    public final void onZoomEnd()
    {
    }

    @Override
    public final void onLongPress(MotionEvent e)
    {
    }

    @Override
    public final void onDocumentReady()
    {
    }

    @Override
    public final void onSelectionCleared()
    {
    }

    @Override
    public final void onPointSelected(Point p)
    {
    }

    @Override
    public final boolean hasFormulaBar()
    {
        return true;
    }

    public String getEditText()
    {
        return textInput.getText().toString();
    }

    public void setEditText(String text)
    {
        textInput.setText(text);
        // Move the cursor to the end of the text
        textInput.setSelection(textInput.getText().length());
    }

    @Override
    public final void applyStartSheet() {
        // Start page is 1-based with 0 meaning none: start page 3 switches to sheet index 2.
        int page = getStartPage();
        if (page > 0) {
            setCurrentSheet(page - 1); // Switch to the desired sheet (0-based index)
            setStartPage(0); // Reset after applying once to avoid repeated switches
        }
    }

    @Override
    public final void initViews(Context ctx)
    {
        super.initViews(ctx);

        hostContext = ctx;
        textInput = ((Activity)ctx).findViewById(ViewIds.text_input);
        // The label appears on the keyboard's action key, and editor actions from the input are
        // handled by this view as listener.
        textInput.setImeActionLabel(hostContext.getString(StringResources.sodk_editor_ime_action_label_done), 66);
        textInput.setOnEditorActionListener(this);
        formulaButton = ((Activity)hostContext).findViewById(ViewIds.fx_button);
        textInput.setCustomSelectionActionModeCallback(DialogHelper.actionModeCallback);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // Nothing below runs while layout is blocked.
        if (!layoutBlocked)
        {
            applyStartSheet();
            if (isEditingEnabled())
            {
                NUIDocView.activeView.prepareFormulaBar();
                ((LinearLayout)((Activity)hostContext).findViewById(ViewIds.fx_bar)).setVisibility(View.VISIBLE);
            }
            if (getPageCount() != 0)
            {
                // Rulers are looked up once and kept.
                if (horizontalRuler == null)
                    horizontalRuler = (HorizontalRuler)((Activity)hostContext).findViewById(ViewIds.horizontal_ruler);
                if (verticalRuler == null)
                    verticalRuler = (VerticalRuler)((Activity)hostContext).findViewById(ViewIds.vertical_ruler);

                DocPageView pv = (DocPageView)findPageView(0);
                if (pv != null)
                {
                    horizontalRuler.setScale((float)pv.getZoomScale());
                    horizontalRuler.setOffsetX(getScrollX());
                    horizontalRuler.setGraduations(pv.getHorizontalRuler());
                    // Schedule a single redraw of each ruler
                    Ruler hRuler = horizontalRuler;
                    // The flag is cleared before posting, so repeated layouts post at most one
                    // redraw per pending request.
                    if (hRuler.redrawPending)
                    {
                        hRuler.redrawPending = false;
                        new Handler().post(new RulerRedrawTask(hRuler));
                    }

                    verticalRuler.setScale((float)pv.getZoomScale());
                    verticalRuler.setOffsetY(getScrollY());
                    verticalRuler.setGraduations(pv.getVerticalRuler());
                    Ruler vRuler = verticalRuler;
                    if (vRuler.redrawPending)
                    {
                        vRuler.redrawPending = false;
                        new Handler().post(new RulerRedrawTask(vRuler));
                    }
                }
            }
        }
    }

    @Override
    public final void selectPageRect(int page, RectF rect, boolean immediately)
    {
        setSelectionRect(page, rect, immediately, 0);
    }

    @Override
    public final boolean canSelectPage(int page)
    {
        // Always allows the selection; as a side effect it hides the keyboard and writes the bar
        // text into a single selected cell even when unchanged, unlike commitEditTextIfChanged.
        DialogHelper.hideKeyboard(getContext());
        textInput.clearFocus();
        String cursorVal = textInput.getText().toString();
        // The edit bar text is written to a single selected cell before another page is selected,
        // so typing is not lost when the selection moves.
        SOSelectionTableRange stsel = getDoc().selectionTableRange();
        if (textInput.isEnabled() && stsel != null && stsel.rowCount() == 1 && stsel.columnCount() == 1)
            getDoc().setSelectionText(cursorVal, 0, true);
        return true;
    }

    public final void selectCellAt(float x, float y)
    {
        // The base tap handler makes the selection, then the bar is loaded with the newly selected
        // text.
        super.onTapAt(x, y);
        String selval = getDoc().getSelectionAsText();
        setEditText(selval);
    }

    /**
     * Returns true only when text was written. Null on either side counts as empty: cell "5" with
     * bar "5" returns false; bar "6" writes "6" and returns true.
     */
    public final boolean commitEditTextIfChanged()
    {
        if (!textInput.isEnabled())
            return false;

        SODoc doc = getDoc();
        String selText = doc.getSelectionAsText();
        if (selText == null)
            selText = "";

        String editText = getEditText();
        if (editText == null)
            editText = "";

        if (!editText.equals(selText))
        {
            doc.setSelectionText(editText, 0, true);
            return true;
        }
        return false;
    }

    @Override
    public final void onTapAt(float x, float y)
    {
        // Set before committing so the following updateEditorState focuses the input on both
        // paths.
        pendingFocus = true;
        // If editText changed, commit pending input and reselect after layout.
        if (commitEditTextIfChanged())
        {
            // Selecting now would act on a document still being updated by the write, so the tap
            // is stored and replayed by runPendingSelection.
            pendingSelectionAction = new PendingSelection(this, x, y);
        }
        else
        {
            selectCellAt(x, y);
        }
    }

    public PendingSelection pendingSelectionAction = null;

    @Override
    public final void runPendingSelection()
    {
        // Runs the stored tap once, then clears it so later calls do nothing.
        if (pendingSelectionAction != null)
        {
            pendingSelectionAction.run();
            pendingSelectionAction = null;
        }
    }

    public final void scrollSelectionAboveKeyboard()
    {
        DocPageView pv = (DocPageView)findPageView(getCurrentSheet());
        if (pv.selectionHidden)
            return;
        // The selection box is in page units and is scaled by the page view's factor, then shifted
        // by the view's screen position.
        RectF selRect = pv.doc.selectionLimits().getBox();
        double factor = pv.getFactor();

        // Convert page coords to local view coords
        Rect localRect = new Rect();
        localRect.left = (int)SchemaBuilder.scale(selRect.left, selRect.left, selRect.left, factor);
        localRect.top = (int)SchemaBuilder.scale(selRect.top, selRect.top, selRect.top, factor);
        localRect.right = (int)SchemaBuilder.scale(selRect.right, selRect.right, selRect.right, factor);
        localRect.bottom = (int)SchemaBuilder.scale(selRect.bottom, selRect.bottom, selRect.bottom, factor);

        // Convert to screen coords
        int[] loc = new int[2];
        pv.getLocationOnScreen(loc);
        localRect.left += loc[0];
        localRect.top += loc[1];
        localRect.right += loc[0];
        localRect.bottom += loc[1];

        // Visible region above keyboard
        Rect visibleRect = new Rect();
        getGlobalVisibleRect(visibleRect);
        // The usable area ends at screen height minus the current keyboard height.
        visibleRect.bottom = getResources().getDisplayMetrics().heightPixels - keyboardHelper.getKeyboardHeight();

        // Only scroll if selection is partially or fully off-screen
        if (localRect.top < visibleRect.top || localRect.bottom > visibleRect.bottom)
        {
            // Example: visible 0..1000 (centre 500), cell 1200..1300 (centre 1250, height 100)
            // gives an offset of 500 - 50 - 1250 = -800.
            int cellCenter = (localRect.top + localRect.bottom) / 2;
            int visibleCenter = (visibleRect.top + visibleRect.bottom) / 2;
            scrollByOffset(0, visibleCenter - localRect.height() / 2 - cellCenter);
        }
    }

    @Override
    public final void showPageRect(int page, RectF rect)
    {
        // Notify the host while sheet events are suppressed
        sheetEventsEnabled = false;
        keyboardHelper.onPageSelected(page);
        sheetEventsEnabled = true;

        setSelectionRect(page, rect, true, 0);
    }

    @Override
    public final void scrollCellIntoView(int page, RectF cellRect)
    {
        DocPageView pv = (DocPageView)findPageView(page);

        // Visible region of this view
        Rect visibleRect = new Rect();
        getGlobalVisibleRect(visibleRect);
        // Shifting to a top of 0 makes the rectangle span the view's visible height instead of
        // screen coordinates.
        visibleRect.offset(0, -visibleRect.top);

        Point p = pv.toPagePoint((int)cellRect.left, (int)cellRect.bottom);


        // The cell's bottom-left point is mapped through the page and made relative to the current
        // vertical scroll.
        int py = p.y - getScrollY();
        p.y = py;

        // If selection is already visible, don't scroll
        if (p.y >= visibleRect.top && p.y <= visibleRect.bottom)
            return;

        // Scroll so the cell's bottom edge is centred in the visible area.
        int targetScreenY = (visibleRect.top + visibleRect.bottom) / 2;
        int scrollDy = targetScreenY - p.y;
        scrollByOffset(0, scrollDy);
    }

}

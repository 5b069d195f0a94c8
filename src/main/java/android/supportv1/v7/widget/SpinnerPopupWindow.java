/*
 * Drop-down list popup for an AppCompatSpinner, anchored to and sized from that spinner. show
 * first computes the popup's width and horizontal offset from the spinner's padding, its requested
 * drop-down width and the popup background, then shows the list and restores the spinner's current
 * selection in it. computePopupLayout writes the background padding into the spinner's shared
 * backgroundPadding rect. On the first show a global layout listener is registered on the spinner,
 * and the dismiss listener is given that same listener.
 */
package android.supportv1.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import listeners.UnsolicitedEventsDispatcher;
import themes.ThemedContextWrapper;

/**
 * {@link ListPopupWindow} used as the drop-down of an {@link AppCompatSpinner}.
 */

public final class SpinnerPopupWindow extends ListPopupWindow {

    public final AppCompatSpinner spinner;

    public final Rect tempRect = new Rect();

    public CharSequence promptText;

    /**
     * Set by setAdapter and measured when the drop-down wraps its content.
     */
    public DropDownAdapter dropDownAdapter;

    public SpinnerPopupWindow(AppCompatSpinner spinner, ThemedContextWrapper context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.spinner = spinner;

        // Make sure we use Spinner to anchor the popup.
        dropDownAnchorView = spinner;
        modal = true;

        // Focusable so the popup window can receive key input while open.
        popup.setFocusable(true);
        itemClickListener = new ItemClickDispatcher(this, 0);
    }

    /** Shows the popup through {@link ListPopupWindow#show()}, bypassing this class's override. */
    public static void showWithoutLayout(SpinnerPopupWindow popupWindow) {
        // Skips computePopupLayout, the selection restore and the listener registration that show
        // performs.
        popupWindow.superShow();
    }

    @Override
    public final void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Callers must pass a DropDownAdapter, since it is cast here.
        dropDownAdapter = (DropDownAdapter) adapter;
    }

    /**
     * Sizes the popup's content and sets its horizontal offset relative to the spinner.
     */
    public final void computePopupLayout() {
        final PopupWindow popup = this.popup;
        int offsetX = 0;

        final Drawable background = popup.getBackground();
        if (background != null) {
            // Shift the popup by the background's horizontal padding.
            final Rect padding = spinner.backgroundPadding;
            background.getPadding(padding);
            // Shifts the popup so its background padding lies outside the spinner: left by
            // padding.left in LTR, right by padding.right in RTL.
            offsetX = RtlHelper.isRtl(spinner) ? padding.right : -padding.left;
        } else {
            final Rect padding = spinner.backgroundPadding;
            padding.right = 0;
            padding.left = 0;
        }

        final int spinnerPaddingLeft = spinner.getPaddingLeft();
        final int spinnerPaddingRight = spinner.getPaddingRight();
        int spinnerWidth = spinner.getWidth();
        final int d = spinner.requestedDropDownWidth;
        // -2 and -1 are the ViewGroup.LayoutParams values WRAP_CONTENT and MATCH_PARENT; any other
        // value is used as a width in pixels.
        if (d == -2) {
            final int spinnerContentWidth =
                    spinner.compatMeasureContentWidth(
                            dropDownAdapter, popup.getBackground());
            final Context context = spinner.getContext();
            final DisplayMetrics r = context.getResources().getDisplayMetrics();
            final int spinnerBoundedContentWidth = r.widthPixels - spinner.backgroundPadding.left - spinner.backgroundPadding.right;
            // Example: content 600 on a 1080-pixel screen with background padding 8 and 8 gives
            // min(600, 1064) = 600; a 400-wide spinner padded 16 each side then gives max(600,
            // 368) = 600.
            int contentWidth = Math.min(spinnerContentWidth, spinnerBoundedContentWidth);
            setContentWidth(Math.max(contentWidth, spinnerWidth - spinnerPaddingLeft - spinnerPaddingRight));
        } else if (d == -1) {
            // If spinner's width is MATCH_PARENT explicitly,
            // we update list popup's layout width to spinner's width.
            setContentWidth(spinnerWidth - spinnerPaddingLeft - spinnerPaddingRight);
        } else {
            setContentWidth(d);
        }

        if (RtlHelper.isRtl(spinner)) {
            // Example in RTL: padding.right 8, spinner width 400, right padding 16 and
            // dropDownWidth 300 give 8 + 400 - 16 - 300 = 92.
            offsetX += spinnerWidth - spinnerPaddingRight - dropDownWidth;
        } else {
            offsetX += spinnerPaddingLeft;
        }

        dropDownHorizontalOffset = offsetX;
    }

    @Override
    public final void show() {
        final PopupWindow popup = this.popup;
        // Captured before super.show can change it; it decides below whether listeners are
        // registered.
        final boolean wasShowing = popup.isShowing();
        // Computed before super.show so the popup opens with the new width and offset.
        computePopupLayout();
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        super.show();
        dropDownList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Now we need to set the new list's selected item.
        final int listPosition = spinner.getSelectedItemPosition();
        final DropDownListView listView = dropDownList;
        if (popup.isShowing() && listView != null) {
            listView.setListSelectionHidden(false);
            listView.setSelection(listPosition);
            if (listView.getChoiceMode() != ListView.CHOICE_MODE_NONE){
                listView.setItemChecked(listPosition, true);
            }
        }

        // Registering only when the popup was not already showing keeps repeated show calls from
        // adding duplicate layout listeners.
        if (!wasShowing) {
            // Listen for layout changes while the popup is showing.
            final ViewTreeObserver vto = spinner.getViewTreeObserver();
            if (vto != null) {
                final UnsolicitedEventsDispatcher l =
                        new UnsolicitedEventsDispatcher(this, 4);
                vto.addOnGlobalLayoutListener(l);
                final PopupDismissListener onDismissListener =
                        new PopupDismissListener(this, l);
                this.popup.setOnDismissListener(onDismissListener);
            }
        }
    }

    private void superShow() {
        super.show();
    }
}

/*
 * Renders one action bar tab as a horizontal row holding either the tab's custom view or an icon
 * followed by a text label. The constructor applies the theme's tab background, stores the tab and
 * calls bindTab, which can be called again whenever the tab changes to rebuild the children from
 * it. The icon and text views are created on first need and afterwards only hidden and cleared,
 * never removed. Measuring asks the owning ScrollingTabContainerView for its maxTabWidth so a tab
 * does not grow past that limit.
 */
package android.supportv1.v7.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.supportv1.v7.app.ActionBar;
import android.supportv1.v7.appcompat.R$attr;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;

import styling.StyledAttributes;

/**
 * View for a single action bar tab.
 */
public final class ActionBarTabView extends LinearLayout {

    /**
     * Owner whose maxTabWidth caps this tab's width in onMeasure; a value of zero or less means no
     * cap.
     */
    public final ScrollingTabContainerView tabContainer;
    public ActionBar.Tab tab;
    public AppCompatTextView textView;
    public AppCompatImageView iconView;
    /**
     * The custom view this tab last added, remembered so it can be removed once the tab stops
     * supplying one.
     */
    public View customView;

    public ActionBarTabView(ScrollingTabContainerView tabContainer, Context context, ActionBar.Tab tab) {
        super(context, null, R$attr.actionBarTabStyle);
        this.tabContainer = tabContainer;
        // ATTRS holds only android:background, so index 0 below refers to it; the background is
        // replaced only when the style actually defines one.
        StyledAttributes a = StyledAttributes.obtain(context, null, ATTRS, R$attr.actionBarTabStyle);
        if (((TypedArray) a.typedArray).hasValue(0)) {
            setBackgroundDrawable(a.getDrawable(0));
        }
        a.recycle();
        // Must be assigned before bindTab, which reads this field.
        this.tab = tab;

        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        bindTab();
    }

    public final void bindTab() {
        final ActionBar.Tab tab = this.tab;
        final View custom = tab.getCustomView();
        if (custom != null) {
            // A view can have only one parent, so the custom view is detached from any other
            // parent before being added; if it is already a child here, it is not added again.
            ViewParent customParent = custom.getParent();
            if (customParent != this) {
                if (customParent != null) {
                    ((ViewGroup) customParent).removeView(custom);
                }
                addView(custom);
            }
            customView = custom;
            // A custom view replaces the standard content, so the label is hidden and the icon
            // hidden with its drawable released before returning.
            if (textView != null) {
                textView.setVisibility(GONE);
            }
            if (iconView != null) {
                iconView.setVisibility(GONE);
                iconView.setImageDrawable(null);
            }
            return;
        } else {
            if (customView != null) {
                removeView(customView);
                customView = null;
            }
        }

        final Drawable icon = tab.getIcon();
        final CharSequence text = tab.getText();

        if (icon != null) {
            if (iconView == null) {
                AppCompatImageView iconView = new AppCompatImageView(getContext());
                final LayoutParams lp = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER_VERTICAL;
                iconView.setLayoutParams(lp);
                // Inserted at index 0 so the icon sits before the label even when the text view
                // was created first.
                addView(iconView, 0);
                this.iconView = iconView;
            }
            iconView.setImageDrawable(icon);
            iconView.setVisibility(VISIBLE);
        } else if (iconView != null) {
            iconView.setVisibility(GONE);
            iconView.setImageDrawable(null);
        }

        // Empty text counts as no text: a tab with an icon and "" shows only the icon and gets a
        // tooltip instead.
        final boolean hasText = !TextUtils.isEmpty(text);
        if (hasText) {
            if (textView == null) {
                AppCompatTextView textView = new AppCompatTextView(getContext(), null, R$attr.actionBarTabTextStyle);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                final LayoutParams lp = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER_VERTICAL;
                textView.setLayoutParams(lp);
                addView(textView);
                this.textView = textView;
            }
            textView.setText(text);
            textView.setVisibility(VISIBLE);
        } else if (textView != null) {
            textView.setVisibility(GONE);
            textView.setText(null);
        }

        if (iconView != null) {
            iconView.setContentDescription(tab.getContentDescription());
        }

        // With visible text null is passed, so the content description becomes a tooltip only for
        // text-less tabs.
        TooltipHelper.setTooltipText(this, hasText ? null : tab.getContentDescription());
    }

    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // This view masquerades as an action bar tab.
        event.setClassName(ActionBar.Tab.class.getName());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // This view masquerades as an action bar tab.
        info.setClassName(ActionBar.Tab.class.getName());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Example: with maxTabWidth 200 and a natural width of 260, the second pass forces exactly
        // 200 pixels and the label is ellipsized at its end to fit.
        if (tabContainer.maxTabWidth > 0 && getMeasuredWidth() > tabContainer.maxTabWidth) {
            // We're measuring wider than we can actually be. Fix it!
            super.onMeasure(MeasureSpec.makeMeasureSpec(tabContainer.maxTabWidth,
                    MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    @Override
    public final void setSelected(boolean selected) {
        // Compared before super.setSelected, since afterwards isSelected already equals the new
        // value; the event goes out only on a change to selected, not on deselection or a repeated
        // call.
        final boolean changed = (isSelected() != selected);
        super.setSelected(selected);
        if (changed && selected) {
            // Send an accessibility event
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        }
    }

    private static final int[] ATTRS = new int[]{
            android.R.attr.background
    };
}

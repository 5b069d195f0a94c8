/*
 * Gathers static one-line wrappers that pass their arguments straight to a framework call on
 * MenuItem, JobInfo.Builder, Context, RecyclerView or a binder holder, or build a
 * Typeface.Builder. The class is abstract and keeps no state, so callers only use the static
 * methods, and they can be called in any order.
 */
package app.typeface;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.IBinder;
import android.supportv1.v4.app.G_2;
import android.supportv1.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.accessibility.AccessibilityNodeInfo;

import java.io.FileDescriptor;

public abstract class CompatHelper {
    /**
     * When required is true, the job waits until device storage is not low.
     */
    public static void setJobStorageNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    public static void setIconTintListCompat(MenuItem menuItem, ColorStateList colorStateList) {
        menuItem.setIconTintList(colorStateList);
    }

    public static void setAlphabeticShortcutCompat(MenuItem menuItem, char shortcut, int modifiers) {
        menuItem.setAlphabeticShortcut(shortcut, modifiers);
    }

    public static void setNumericShortcutCompat(MenuItem menuItem, char shortcut, int modifiers) {
        menuItem.setNumericShortcut(shortcut, modifiers);
    }

    /**
     * Under Android's foreground-service rules, the started service must call startForeground soon
     * after starting, or the system stops it.
     */
    public static void startForegroundServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void setIconTintModeCompat(MenuItem menuItem, PorterDuff.Mode mode) {
        menuItem.setIconTintMode(mode);
    }

    /**
     * Only reads the ACTION_MOVE_WINDOW constant into a local; nothing is stored or changed.
     */
    public static void referenceMoveWindowAction() {
        AccessibilityNodeInfo.AccessibilityAction accessibilityAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW;
    }

    public static void setImportantForAutofillCompat(RecyclerView recyclerView) {
        recyclerView.setImportantForAutofill(8);
    }

    public static void setTooltipTextCompat(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setTooltipText(charSequence);
    }

    /**
     * When required is true, the job waits until the battery is not low.
     */
    public static void setJobBatteryNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    /**
     * The builder still needs build() to produce a Typeface.
     */
    public static Typeface.Builder createTypefaceBuilder(FileDescriptor fileDescriptor) {
        return new Typeface.Builder(fileDescriptor);
    }

    public static void setContentDescriptionCompat(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setContentDescription(charSequence);
    }

    public static void noOp() {
    }

    public static IBinder getBinderCompat(G_2 binderHolder) {
        return binderHolder.getBinder();
    }
}

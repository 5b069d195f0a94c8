/*
 * Static helpers over newer platform APIs: back callbacks registered at two priorities, typed
 * Intent extra reads, zero resolve flags and a cast to OnBackInvokedCallback.
 */
package app.language.flow;

import backpress.PriorityBackCallback;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.elnetra.featuremain.filemanager.domain.PdfFile;
import com.elnetra.featuremain.ui.tools.ToolsFeatureEvent;

public abstract class BackCompat {
    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, PriorityBackCallback priorityBackCallback) {
        // Priority 1000000 is higher than the 0 used by registerDefaultBackCallback, so the
        // dispatcher offers back events to this callback first.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, priorityBackCallback);
    }

    public static void registerDefaultBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    public static Object getToolsEvent(Intent intent) {
        // The typed getParcelableExtra returns null when the key is absent.
        return intent.getParcelableExtra("KEY_TOOLS_FEATURE_EVENT", ToolsFeatureEvent.class);
    }

    public static Object getPdfFile(Intent intent) {
        return intent.getParcelableExtra("KEY_DATA", PdfFile.class);
    }

    public static PackageManager.ResolveInfoFlags createResolveFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static OnBackInvokedCallback toBackCallback(Object obj) {
        // Throws ClassCastException if obj is not an OnBackInvokedCallback.
        return (OnBackInvokedCallback) obj;
    }
}

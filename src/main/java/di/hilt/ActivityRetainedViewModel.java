/*
 * ViewModel that outlives configuration changes and stores the retained component and the holder
 * read by ActivityComponentManager. onCleared resolves the retained lifecycle through the
 * component's entry point and checks that it runs on the main thread before visiting registered
 * listeners.
 */
package di.hilt;

import androidx.lifecycle.ViewModel;

import app.explorer.DelegatingComponent;

import app.webview.WebViewAdapter;

import conversion.DimensionConverter;

import entrypoints.EntryPointAccessor;

import java.util.Iterator;

import retained.RetainedLifecycle;

import threading.ThreadChecks;

import viewmodel.ViewModelCleanup;

public final class ActivityRetainedViewModel extends ViewModel {
    public final DelegatingComponent component;
    public final WebViewAdapter retainedHolder;

    public ActivityRetainedViewModel(DelegatingComponent delegatingComponent, WebViewAdapter webViewAdapter) {
        this.component = delegatingComponent;
        this.retainedHolder = webViewAdapter;
    }

    @Override
    public final void onCleared() {
        ViewModelCleanup viewModelCleanup = (ViewModelCleanup) ((RetainedLifecycle) ((DelegatingComponent) (RetainedLifecycleAccess) EntryPointAccessor.get(RetainedLifecycleAccess.class, this.component)).lifecycleProvider.get());
        viewModelCleanup.getClass();
        ThreadChecks.ensureMainThread();
        Iterator it = viewModelCleanup.listeners.iterator();
        // With no listeners registered, clearing returns without further work.
        if (!it.hasNext()) {
            return;
        }
        DimensionConverter.convert(it.next());
        throw null;
    }
}

/*
 * Wraps the host context in a pa.k_2 and fills the dependency fields of PdfLockFragment from the
 * app component on first attach. Either onAttach overload builds the wrapper and then runs
 * injectOnce, which reads the component from h(). h() creates its j_2 lazily under componentLock.
 * Afterwards getContext and the cloned layout inflaters expose the wrapper instead of the raw host
 * context.
 */
package app.hilt.fragments;

import app.filesort.FileLoaderManager;

import app.pdf.BaseSelectPdfFragment;
import app.pdf.FileSelectionViewModel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.explorer.AppComponent;
import app.explorer.FragmentComponentImpl;

import pa.j_2;

public abstract class HiltFragmentBase<E extends t8.b_2, HVM extends FileSelectionViewModel> extends BaseSelectPdfFragment<E, HVM> implements ra.b_2 {
    public pa.k_2 componentContext;
    /**
     * Volatile so that the double-checked read in h() sees a fully built instance; creation itself
     * is guarded by componentLock.
     */
    public volatile j_2 componentManager;
    public boolean contextReady;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Reads super.getContext() because the overridden getContext() calls back here while
     * componentContext is still null, and that would recurse.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new pa.k_2(super.getContext(), this);
            contextReady = la.a_2.a(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            // Set before any work, so a second onAttach skips injection (both overloads can run
            // for one attach); if the casts below throw, injection is not retried.
            injected = true;
            var component = (FragmentComponent) h();
            // Assumes the concrete fragment is a PdfLockFragment; any other subclass fails this
            // cast.
            PdfLockFragment fragment = (PdfLockFragment) this;
            AppComponent appComponent = ((FragmentComponentImpl) component).appComponent;
            fragment.pdfManager = sa.a_2.a(appComponent.pdfManagerProvider);
            fragment.preferencesManager = sa.a_2.a(appComponent.preferencesManagerProvider);
            fragment.adsManager = sa.a_2.a(appComponent.adsManagerProvider);
            fragment.analyticsLogger = sa.a_2.a(appComponent.analyticsLoggerProvider);
            fragment.billingManager = sa.a_2.a(appComponent.billingManagerProvider);
            fragment.remoteConfig = sa.a_2.a(appComponent.remoteConfigProvider);
            fragment.fileLoaderManager = (FileLoaderManager) appComponent.fileLoaderManagerProvider.get();
        }
    }

    @Override
    public final Object h() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new j_2(this);
                }
            }
        }
        return componentManager.h();
    }

    @Override 
    public final Context getContext() {
        // Before attach, when there is no host context and contextReady is false, this returns
        // null instead of a wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override 
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return oa.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override 
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override 
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a fresh pa.k_2 around the inflater; it is not stored in
        // componentContext.
        return inflater.cloneInContext(new pa.k_2(inflater, this));
    }

    @Override 
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or when j_2.b of the wrapper is this same activity, so
        // reattaching to another activity trips the check.
        ra.c_2.a(
            componentContext == null || j_2.b(componentContext) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should"
                            + " not be retained.");
        ensureComponentContext();
        injectOnce();
    }
}

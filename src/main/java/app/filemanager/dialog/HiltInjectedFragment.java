/*
 * Specializes ConfirmDeleteDialog for DeleteFileConfirmDialog by keeping its own wrapper, flag and
 * injected marker and overriding the context, attach, inflater and injection steps with final
 * versions. On attach it builds the wrapper once and then injects remote config, preferences and a
 * FileLoaderManager from the AppComponent reached through h().
 */
package app.filemanager.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.remoteconfig.RemoteConfigRepository;
import app.explorer.AppComponent;
import app.explorer.ScopedProvider;
import app.filesort.FileLoaderManager;
import prefs.AppPreferences;

public abstract class HiltInjectedFragment extends ConfirmDeleteDialog {
    /**
     * A field separate from any wrapper in the superclass; this class's getContext returns this
     * one.
     */
    public pa.k_2 componentManager2;
    public boolean hasComponentContext2 = false;
    public boolean injected2 = false;

    public final void createComponentManager() {
        if (this.componentManager2 == null) {
            pa.k_2 contextWrapper = new pa.k_2(super.getContext(), this);
            this.componentManager2 = contextWrapper;
            this.hasComponentContext2 = la.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when there is no host context and no wrapper was built with
        // hasComponentContext2 set; otherwise the wrapper is returned.
        if (super.getContext() == null && !this.hasComponentContext2) {
            return null;
        }
        createComponentManager();
        return this.componentManager2;
    }

    @Override
    public final void injectIfNeeded() {
        // injected2 is set first, so a throwing lookup or cast is not retried. The cast requires
        // this to be a DeleteFileConfirmDialog.
        if (!this.injected2) {
            this.injected2 = true;
            DeleteFileConfirmDialogInjector deleteFileInjector = (DeleteFileConfirmDialogInjector) h();
            DeleteFileConfirmDialog deleteFileConfirmDialog = (DeleteFileConfirmDialog) this;
            AppComponent appComponent = ((ScopedProvider) deleteFileInjector).component;
            deleteFileConfirmDialog.remoteConfigRepository = (RemoteConfigRepository) appComponent.remoteConfigRepositoryProvider.get();
            deleteFileConfirmDialog.appPreferences = (AppPreferences) appComponent.appPreferencesProvider.get();
            deleteFileConfirmDialog.fileLoaderManager = (FileLoaderManager) appComponent.fileLoaderManagerProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        pa.k_2 contextWrapper = this.componentManager2;
        // Evaluated before createComponentManager, so a first attach passes, and a later attach
        // must be to the same activity as the existing wrapper.
        ra.c_2.a(contextWrapper == null || pa.j_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Builds a new wrapper around the superclass inflater on every call.
        return onGetLayoutInflater.cloneInContext(new pa.k_2(onGetLayoutInflater, this));
    }
}

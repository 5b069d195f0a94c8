/*
 * Base fragment that wires Hilt into the file screens. It builds the fragment component once on
 * demand, wraps the host context so that lookups reach that component, and fills
 * EmptyStateFragment's injected fields from the singleton component. Each onAttach overload calls
 * ensureComponentManager before inject, and getContext and the layout inflater hand out wrapped
 * contexts.
 */
package app.filemanager;

import app.data.PdfRepository;
import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;
import app.filesort.FileLoaderManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.internal.DoubleCheck;

public abstract class HiltBaseFragment
        extends FilesFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentLazy;
    public final Object componentLock = new Object();
    public ContextWrapper componentManager;

    public boolean componentManagerReady;

    public boolean injected = false;

    /**
     * Builds the wrapper only once. componentManagerReady stores whether the get-context fix is
     * disabled, and getContext reads it to decide between returning null and returning a wrapper.
     */
    public final void ensureComponentManager() {
        if(componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            componentManagerReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // Both onAttach overloads call inject, so this flag keeps the fields from being set twice.
        if(injected) return;
        injected = true;
        ScreenComponent component = (ScreenComponent) generatedComponent();
        // Because of this cast, a subclass that is not an EmptyStateFragment fails with
        // ClassCastException on attach.
        EmptyStateFragment fragment = (EmptyStateFragment) this;
        SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) component).singletonComponent;
        // Most services are DoubleCheck lazies, created on first get and then cached, while the
        // file loader manager and PDF repository are fetched at once.
        fragment.appPreferences = DoubleCheck.lazy(singletonComponent.appPreferencesProvider);
        fragment.remoteConfig = DoubleCheck.lazy(singletonComponent.remoteConfigProvider);
        fragment.analytics = DoubleCheck.lazy(singletonComponent.analyticsProvider);
        fragment.adsManager = DoubleCheck.lazy(singletonComponent.adsManagerProvider);
        fragment.billingManager = DoubleCheck.lazy(singletonComponent.billingManagerProvider);
        fragment.networkMonitor = DoubleCheck.lazy(singletonComponent.networkMonitorProvider);
        fragment.fileLoaderManager = (FileLoaderManager) singletonComponent.fileLoaderManagerProvider.get();
        fragment.pdfRepository = (PdfRepository) singletonComponent.pdfRepositoryProvider.get();
    }

    /**
     * @return the generated component caching it and reusing it on further calls
     */
    @Override
    public final Object generatedComponent() {
        // The volatile field plus the recheck under componentLock make concurrent first calls
        // create a single FragmentComponentManager.
        if(componentLazy == null) {
            synchronized(componentLock) {
                if(componentLazy == null) {
                    componentLazy = new FragmentComponentManager(this);
                }
            }
        }
        return componentLazy.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach super.getContext() is null and null is returned, unless the fix flag was
        // recorded as disabled, in which case the existing wrapper stays in use.
        if(super.getContext() == null && !componentManagerReady) return null;
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a wrapper already exists for a different activity, since the wrapper is tied to
        // the first host.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater =
                super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a wrapped context tied to this fragment's
        // component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}

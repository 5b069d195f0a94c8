/*
 * Lazily creates and caches a dependency component for an activity, in one of two modes chosen by
 * the constructor. Kind 0, built from any Activity, creates an inner kind-1 manager for the same
 * activity as its holder and builds its component from the retained component that manager
 * supplies. Kind 1, built from a ComponentActivity, takes its component from a ViewModel that
 * outlives configuration changes. Both modes use double-checked locking on a volatile field, so
 * concurrent callers get one instance.
 */
package di.hilt;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.explorer.DelegatingComponent;
import app.explorer.DependencyModule;

import app.webview.WebViewAdapter;

import components.GeneratedComponent;
import components.GeneratedComponentManager;

import entrypoints.EntryPointAccessor;

import runtime.RuntimeHelpers;

import viewmodel.HiltViewModelFactory2;

public final class ActivityComponentManager implements GeneratedComponentManager {
    public final Object lock;
    public final Activity activity;
    public final Object holder;
    public volatile GeneratedComponent component;
    public final int kind;

    public ActivityComponentManager(final Activity activity) {
        this.kind = 0;
        this.lock = new Object();
        this.activity = activity;
        // The cast means the activity must be a ComponentActivity even on this path.
        this.holder = new ActivityComponentManager((ComponentActivity) activity);
    }

    public ActivityComponentManager(final ComponentActivity activity) {
        this.kind = 1;
        this.lock = new Object();
        this.activity = activity;
        this.holder = activity;
    }

    public DependencyModule createComponent() {
        Activity activity = this.activity;
        if (activity.getApplication() instanceof GeneratedComponentManager) {
            // The retained component is looked up through the inner manager, and its singleton and
            // self parts seed the new activity component.
            DelegatingComponent retained = (DelegatingComponent) (ActivityRetainedComponentAccess) EntryPointAccessor.get(ActivityRetainedComponentAccess.class, (ActivityComponentManager) this.holder);
            DelegatingComponent self = retained.self;
            return new DependencyModule(retained.singleton, self);
        }
        // The message tells an unconfigured base Application apart from some other application
        // class.
        throw new IllegalStateException(new StringBuilder("Hilt Activity must be attached to an @HiltAndroidApp Application. ").append(Application.class.equals(activity.getApplication().getClass()) ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?" : "Found: " + activity.getApplication().getClass()).toString());
    }

    public WebViewAdapter getRetainedComponent() {
        ActivityComponentManager retainedManager = (ActivityComponentManager) this.holder;
        ComponentActivity retainedActivity = (ComponentActivity) retainedManager.activity;
        // Only valid on a kind-0 manager, since holder is cast to ActivityComponentManager; it
        // reads the same retained ViewModel that kind 1 uses.
        return ((ActivityRetainedViewModel) new ViewModelProvider(retainedActivity, new HiltViewModelFactory2((ComponentActivity) retainedManager.holder, 1)).get(RuntimeHelpers.kotlinClass(ActivityRetainedViewModel.class))).retainedHolder;
    }

    @Override
    public final Object generatedComponent() {
        switch (this.kind) {
            case 0:
                if (this.component == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating a component.
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = createComponent();
                        }
                    }
                }
                return this.component;
            default:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            // The ViewModel is stored in the activity's ViewModelStore, so an
                            // activity recreated after a configuration change gets the same
                            // component back.
                            this.component = ((ActivityRetainedViewModel) new ViewModelProvider((ComponentActivity) this.activity, new HiltViewModelFactory2((ComponentActivity) this.holder, 1)).get(RuntimeHelpers.kotlinClass(ActivityRetainedViewModel.class))).component;
                        }
                    }
                }
                return this.component;
        }
    }
}

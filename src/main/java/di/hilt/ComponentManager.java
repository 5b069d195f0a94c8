/*
 * Lazily builds and caches a fragment-scoped component from the host activity's component, with
 * double-checked locking on a volatile field. The fragment must be attached to a host that is
 * itself a component manager, or creation throws. unwrapActivity walks ContextWrapper layers to
 * reach an Activity.
 */
package di.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.explorer.DependencyModule;
import app.explorer.ScopedProvider;

import components.GeneratedComponentManager;
import components.PreconditionUtils;

import entrypoints.EntryPointAccessor;

public final class ComponentManager implements GeneratedComponentManager {

    public final Fragment fragment;
    public final Object lock = new Object();
    public volatile ScopedProvider component;
    public static final Context unwrapActivity(final Context context) {
        Context context2 = context;
        // Stops at the first Activity or non-wrapper context: a wrapper around a wrapper around an
        // Activity yields the Activity, while a chain ending in an application context yields that
        // context.
        while (context2 instanceof ContextWrapper && !(context2 instanceof Activity)) {
            context2 = ((ContextWrapper) context2).getBaseContext();
        }
        return context2;
    }

    public ComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public final ScopedProvider createComponent() {
        if (this.fragment.getHost() != null) {
            PreconditionUtils.checkState(this.fragment.getHost() instanceof GeneratedComponentManager, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", this.fragment.getHost().getClass());
            DependencyModule activityComponent = (DependencyModule) (ActivityComponentAccess) EntryPointAccessor.get(ActivityComponentAccess.class, this.fragment.getHost());
            DependencyModule self = activityComponent.self;
            return new ScopedProvider(activityComponent.singleton, self);
        }
        // getHost is null before attach, so an early generatedComponent call throws here while the
        // field stays null, and a later call tries again.
        throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }
}

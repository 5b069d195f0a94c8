/*
 * Fragment base that sets up dependency injection on attach: it wraps the host context, lazily
 * builds a component manager under a lock, and injects once. Both onAttach overloads call
 * initContext before inject, and inject gets the component through h, which creates the manager on
 * first use. inject treats the concrete fragment as ScanImageFragment and sets its view model
 * factory to a FilterPipeline built from the application context module.
 */
package solverex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.m0_2;

import di.FragmentComponentImpl;
import filters.FilterPipeline;

@SuppressWarnings("all")
public abstract class BaseHiltFragment extends Fragment implements ra.b_2 {
    /**
     * Created once by initContext and returned by getContext from then on.
     */
    public pa.k_2 contextWrapper;

    public boolean injectedByContext;

    /**
     * volatile so the unlocked first check in h sees a manager published by another thread.
     */
    public volatile pa.j_2 componentManager;

    public final Object componentLock = new Object();

    /**
     * Makes inject do its work only on the first call, even though both onAttach overloads call
     * it.
     */
    public boolean injected = false;

    public BaseHiltFragment() {
    }

    public BaseHiltFragment(final int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            Context baseContext = super.getContext();
            this.contextWrapper = new pa.k_2(baseContext, this);
            this.injectedByContext = la.a_2.a(super.getContext());
        }
    }

    // Injects the fragment's dependencies once, from the generated component
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            EntryPoint entryPoint = (EntryPoint) h();
            // Casts to ScanImageFragment, so any other subclass fails here with a
            // ClassCastException.
            ScanImageFragment fragment = (ScanImageFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
            fragment.viewModelFactory = new FilterPipeline(qa.b_2.a(component.singletonComponent.applicationContextModule));
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null; null is returned then unless injectedByContext
        // was already set.
        if (super.getContext() == null && !this.injectedByContext) {
            return null;
        }
        this.initContext();
        return this.contextWrapper;
    }

    @Override
    public final m0_2 getDefaultViewModelProviderFactory() {
        return oa.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object h() {
        // Double-checked creation: the second check inside the lock keeps two threads from each
        // creating a manager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new pa.j_2(this);
                }
            }
        }

        pa.j_2 manager = this.componentManager;
        return manager.h();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initContext();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a copy of the inflater that uses a new wrapper as its context, leaving the
        // original inflater unchanged.
        return inflater.cloneInContext(new pa.k_2(inflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        pa.k_2 wrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet, or when pa.j_2.b of the existing wrapper
        // is this same activity.
        ra.c_2.a(!(wrapper != null) || !(pa.j_2.b(wrapper) != activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }
}

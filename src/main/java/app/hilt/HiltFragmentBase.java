/*
 * Fragment base that supplies a wrapped context and a lazily built component. getContext and
 * onGetLayoutInflater both hand out k_2 wrappers, so views and callers see the wrapped context
 * instead of the host's. h() builds the j_2 component once under a lock and returns that
 * component's h() result. Both onAttach overloads share one flag, so the one-time casting step
 * runs on whichever attach comes first.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import di.hilt.j_2;
import di.hilt.k_2;

/** @noinspection ALL*/
public abstract class HiltFragmentBase extends Fragment implements ra.b_2 {

    /**
     * Volatile so that the unlocked first check in h() sees a fully built component.
     */
    public volatile j_2 generatedComponent;
    public k_2 componentManager;
    /**
     * When true, getContext keeps returning the wrapper even after the fragment's own context
     * becomes null.
     */
    public boolean injected;
    public boolean injectedFlag = false;
    public final Object componentLock = new Object();

    public HiltFragmentBase() {}

    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Repeated calls do nothing once componentManager exists, so both attach paths and getContext
     * can call it.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            Context parentContext = super.getContext();
            componentManager = new k_2(parentContext, this);
            injected = la.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !injected) {
            return null;
        } else {
            initComponentManager();
            return componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return oa.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object h() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new j_2(this);
                }
            }
        }
        return generatedComponent.h();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Inject only once per fragment instance
        if (!injectedFlag) {
            injectedFlag = true;
            // Subclasses must implement IapNavigationAction and h() must yield this injector type,
            // or these casts throw ClassCastException.
            CropScreenFragment_GeneratedInjector injector = (CropScreenFragment_GeneratedInjector) h();
            IapNavigationAction fragment = (IapNavigationAction) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds when nothing is wrapped yet or when the earlier wrapper belongs to this same
        // activity.
        ra.c_2.a(componentManager == null ||
                        j_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initComponentManager();
        if (!injectedFlag) {
            injectedFlag = true;
            CropScreenFragment_GeneratedInjector injector = (CropScreenFragment_GeneratedInjector) h();
            IapNavigationAction fragment = (IapNavigationAction) this;
            injector.getClass();
        }
    }
}

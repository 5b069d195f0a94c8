/*
 * Base fragment that connects each concrete screen fragment to Hilt injection, with per-subclass
 * behaviour chosen by the variant number fixed at construction. On attach, it builds a
 * HiltContextWrapper around the host context and then injects the subclass's fields once. Those
 * fields come from the app component, reached through generatedComponent(), which lazily creates
 * one ComponentManager under double-checked locking. getContext() and the layout inflater hand out
 * Hilt-wrapped contexts, and the default ViewModel factory is wrapped by HiltViewModelFactory. The
 * wrapper, the component holder and the injectionDone flag are shared by all these paths, and this
 * class sets each of them only once per instance.
 */
package app.split;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsManager;
import app.filesort.FileLoaderManager;
import app.screen2.BaseScreenFragment;
import di.AppComponentImpl;
import di.FragmentComponentImpl;
import hiltcompat.ContextUtils;
import hiltcomponents.ComponentManager;
import hiltcomponents.HiltContextWrapper;
import hiltinternal.GeneratedComponentManager;
import hiltinternal.Preconditions;
import hiltviewmodel.HiltViewModelFactory;
import lazyinit.LazyFactory;
import mergebase.Hilt_MergeFragmentBase_GeneratedInjector;
import mergebase.MergeFragmentBase;
import mergeflow.MergeFlowFragment;
import mergeflow.MergeFlowFragment_GeneratedInjector;
import pdfflow.PdfFlowFragment;
import pdfflow.PdfFlowFragment_GeneratedInjector;
import scan.ScanFragment;
import scan.ScanFragment_GeneratedInjector;
import screen.ScreenFragment;
import screen.ScreenFragment_GeneratedInjector;
import signflow.SignFlowFragment;
import signflow.SignFlowFragment_GeneratedInjector;
import tool.ToolFragment;
import tool.ToolFragment_GeneratedInjector;

/**
 * Every lifecycle and context hook overridden here is final, so subclasses cannot skip the
 * wrapping and injection steps; they supply only a layout id and their variant number.
 */
public abstract class HiltFragment extends BaseScreenFragment implements GeneratedComponentManager {
    /**
     * Holds the result of ContextUtils.shouldWrapContext on the base context, recorded when the
     * wrapper is built; getContext() uses it to decide whether to return the wrapper even while
     * the base context is null.
     */
    public boolean contextChecked;
    /**
     * Hilt wrapper around the base fragment context; it is null until the first ensureComponent
     * call, and this class never clears it afterwards, so onAttach(Activity) can compare its
     * unwrapped context with a new activity.
     */
    public HiltContextWrapper componentManager;
    /**
     * Volatile so that the unsynchronized first null check in the double-checked locking sees a
     * fully constructed ComponentManager published by another thread.
     */
    public volatile ComponentManager componentHolder;
    /**
     * Monitor that guards creation of componentHolder; it is final and created in the constructor,
     * so every thread locks the same object.
     */
    public final Object lock;
    /**
     * Set to true at the start of the first injectMembers run, so later attaches and repeat calls
     * skip injection entirely.
     */
    public boolean injectionDone;
    /**
     * Selects the concrete subclass: 0 SplitHostFragment, 1 MergeFlowFragment, 2 ScreenFragment, 3
     * SignFlowFragment, 4 PdfFlowFragment, 5 ToolFragment, 6 MergeFragmentBase, any other value
     * ScanFragment; a subclass passing a number that does not match its own type makes the casts
     * in injectMembers throw ClassCastException.
     */
    public final int variant;

    /**
     * contentLayoutId goes straight to BaseScreenFragment; the lock is created here, before any
     * lifecycle call can reach generatedComponent().
     */
    public HiltFragment(int contentLayoutId, int variant) {
        super(contentLayoutId);
        this.variant = variant;
        this.lock = new Object();
        this.injectionDone = false;
    }

    /**
     * Lazily creates the shared ComponentManager and returns its component; generatedComponent()
     * delegates here for variant 3. componentTwo, componentThree and componentFour repeat the same
     * steps on the same componentHolder, so whichever runs first creates the manager and the rest
     * reuse it.
     */
    private final Object componentOne() {
        // Fast path: once the holder exists, no lock is taken.
        if (componentHolder == null) {
            synchronized (lock) {
                // Checked again under the lock because another thread may have created the holder
                // between the first check and acquiring the lock; without this check, two managers
                // could be built.
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.getComponent();
    }

    /**
     * Serves variant 6 in generatedComponent().
     */
    private final Object componentFour() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.getComponent();
    }

    /**
     * Serves variant 5 in generatedComponent().
     */
    private final Object componentThree() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.getComponent();
    }

    /**
     * Serves variant 4 in generatedComponent().
     */
    private final Object componentTwo() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.getComponent();
    }

    /**
     * Builds the context wrapper once from the base fragment context and records whether that
     * context should be wrapped; once componentManager is non-null, later calls do nothing.
     * Variant 6 uses this copy, and B through H run the same steps for the other variants.
     */
    public void ensureComponentA() {
        if (componentManager == null) {
            // Calls super.getContext() rather than getContext(), because this class's override
            // calls back into ensureComponent while componentManager is still null and would
            // recurse without end.
            Context parentContext = super.getContext();
            componentManager = new HiltContextWrapper(parentContext, this);
            // The flag is read from the base context right after the wrapper is created, and
            // getContext() consults it later.
            contextChecked = ContextUtils.shouldWrapContext(super.getContext());
        }
    }

    /**
     * Used by any variant outside 0 to 6, which this class treats as ScanFragment.
     */
    public void ensureComponentB() {
        if (componentManager == null) {
            Context parentContext = super.getContext();
            componentManager = new HiltContextWrapper(parentContext, this);
            contextChecked = ContextUtils.shouldWrapContext(super.getContext());
        }
    }

    /**
     * Used by variant 0.
     */
    public void ensureComponentC() {
        if (componentManager == null) {
            Context parentContext = super.getContext();
            componentManager = new HiltContextWrapper(parentContext, this);
            contextChecked = ContextUtils.shouldWrapContext(super.getContext());
        }
    }

    /**
     * Used by variant 1.
     */
    public void ensureComponentD() {
        if (componentManager == null) {
            Context parentContext = super.getContext();
            componentManager = new HiltContextWrapper(parentContext, this);
            contextChecked = ContextUtils.shouldWrapContext(super.getContext());
        }
    }

    /**
     * Used by variant 2.
     */
    public void ensureComponentE() {
        if (componentManager == null) {
            Context parentContext = super.getContext();
            componentManager = new HiltContextWrapper(parentContext, this);
            contextChecked = ContextUtils.shouldWrapContext(super.getContext());
        }
    }

    /**
     * Used by variant 3.
     */
    public void ensureComponentF() {
        if (componentManager == null) {
            Context parentContext = super.getContext();
            componentManager = new HiltContextWrapper(parentContext, this);
            contextChecked = ContextUtils.shouldWrapContext(super.getContext());
        }
    }

    /**
     * Used by variant 4.
     */
    public void ensureComponentG() {
        if (componentManager == null) {
            Context parentContext = super.getContext();
            componentManager = new HiltContextWrapper(parentContext, this);
            contextChecked = ContextUtils.shouldWrapContext(super.getContext());
        }
    }

    /**
     * Used by variant 5.
     */
    public void ensureComponentH() {
        if (componentManager == null) {
            Context parentContext = super.getContext();
            componentManager = new HiltContextWrapper(parentContext, this);
            contextChecked = ContextUtils.shouldWrapContext(super.getContext());
        }
    }

    /**
     * Assigns the subclass's dependencies at most once. Each case casts generatedComponent() to
     * that variant's injector type and then to FragmentComponentImpl to reach its appComponent,
     * and casts this to the concrete subclass. Service, helper, repository, controller and
     * tool-service fields receive LazyFactory.create wrappers, so their providers are consulted
     * only on first use. Analytics and file loader managers are fetched immediately with get().
     */
    public final void injectMembers() {
        switch (variant) {
            case 0:
                if (!injectionDone) {
                    // The flag is set before any cast or provider call, so if one of them throws,
                    // later calls will not retry injection.
                    injectionDone = true;
                    SplitHostFragment_GeneratedInjector injector = (SplitHostFragment_GeneratedInjector) generatedComponent();
                    SplitHostFragment fragment = (SplitHostFragment) this;
                    // The injector interface and FragmentComponentImpl refer to the same object;
                    // this cast exposes the app-level providers held in its appComponent field.
                    AppComponentImpl appComponent = ((FragmentComponentImpl) injector).appComponent;
                    fragment.screenService = LazyFactory.create(appComponent.screenServiceProvider);
                    fragment.screenHelper = LazyFactory.create(appComponent.screenHelperProvider);
                    fragment.screenRepository = LazyFactory.create(appComponent.screenRepositoryProvider);
                    fragment.screenController = LazyFactory.create(appComponent.screenControllerProvider);
                    // Resolved eagerly, during attach, unlike the four lazy fields above.
                    fragment.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                }
                break;
            case 1:
                if (!injectionDone) {
                    injectionDone = true;
                    MergeFlowFragment_GeneratedInjector injector = (MergeFlowFragment_GeneratedInjector) generatedComponent();
                    MergeFlowFragment fragment = (MergeFlowFragment) this;
                    AppComponentImpl appComponent = ((FragmentComponentImpl) injector).appComponent;
                    fragment.screenService = LazyFactory.create(appComponent.screenServiceProvider);
                    fragment.screenHelper = LazyFactory.create(appComponent.screenHelperProvider);
                    fragment.screenRepository = LazyFactory.create(appComponent.screenRepositoryProvider);
                    fragment.screenController = LazyFactory.create(appComponent.screenControllerProvider);
                    fragment.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                }
                break;
            case 2:
                if (!injectionDone) {
                    injectionDone = true;
                    ScreenFragment_GeneratedInjector injector = (ScreenFragment_GeneratedInjector) generatedComponent();
                    // Variant 2 receives only the four lazy screen fields; no analytics manager is
                    // assigned.
                    BaseScreenFragment fragment = (ScreenFragment) this;
                    AppComponentImpl appComponent = ((FragmentComponentImpl) injector).appComponent;
                    fragment.screenService = LazyFactory.create(appComponent.screenServiceProvider);
                    fragment.screenHelper = LazyFactory.create(appComponent.screenHelperProvider);
                    fragment.screenRepository = LazyFactory.create(appComponent.screenRepositoryProvider);
                    fragment.screenController = LazyFactory.create(appComponent.screenControllerProvider);
                }
                break;
            case 3:
                if (!injectionDone) {
                    injectionDone = true;
                    SignFlowFragment_GeneratedInjector injector = (SignFlowFragment_GeneratedInjector) generatedComponent();
                    SignFlowFragment fragment = (SignFlowFragment) this;
                    AppComponentImpl appComponent = ((FragmentComponentImpl) injector).appComponent;
                    fragment.screenService = LazyFactory.create(appComponent.screenServiceProvider);
                    fragment.screenHelper = LazyFactory.create(appComponent.screenHelperProvider);
                    fragment.screenRepository = LazyFactory.create(appComponent.screenRepositoryProvider);
                    fragment.screenController = LazyFactory.create(appComponent.screenControllerProvider);
                    fragment.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                }
                break;
            case 4:
                if (!injectionDone) {
                    injectionDone = true;
                    PdfFlowFragment_GeneratedInjector injector = (PdfFlowFragment_GeneratedInjector) generatedComponent();
                    // Like variant 2, variant 4 gets only the four lazy fields.
                    BaseScreenFragment fragment = (PdfFlowFragment) this;
                    AppComponentImpl appComponent = ((FragmentComponentImpl) injector).appComponent;
                    fragment.screenService = LazyFactory.create(appComponent.screenServiceProvider);
                    fragment.screenHelper = LazyFactory.create(appComponent.screenHelperProvider);
                    fragment.screenRepository = LazyFactory.create(appComponent.screenRepositoryProvider);
                    fragment.screenController = LazyFactory.create(appComponent.screenControllerProvider);
                }
                break;
            case 5:
                if (!injectionDone) {
                    injectionDone = true;
                    ToolFragment_GeneratedInjector injector = (ToolFragment_GeneratedInjector) generatedComponent();
                    ToolFragment fragment = (ToolFragment) this;
                    AppComponentImpl appComponent = ((FragmentComponentImpl) injector).appComponent;
                    fragment.screenService = LazyFactory.create(appComponent.screenServiceProvider);
                    fragment.screenHelper = LazyFactory.create(appComponent.screenHelperProvider);
                    fragment.screenRepository = LazyFactory.create(appComponent.screenRepositoryProvider);
                    fragment.screenController = LazyFactory.create(appComponent.screenControllerProvider);
                    fragment.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    // Variant 5 is the only case that also receives a file loader manager, fetched
                    // eagerly, and a lazy tool service.
                    fragment.fileLoaderManager = (FileLoaderManager) appComponent.fileLoaderManagerProvider.get();
                    fragment.toolService = LazyFactory.create(appComponent.toolServiceProvider);
                }
                break;
            case 6:
                if (!injectionDone) {
                    injectionDone = true;
                    Hilt_MergeFragmentBase_GeneratedInjector injector = (Hilt_MergeFragmentBase_GeneratedInjector) generatedComponent();
                    // The cast targets MergeFragmentBase rather than a leaf class, so any subclass
                    // of it that passes 6 is injected the same way.
                    MergeFragmentBase fragment = (MergeFragmentBase) this;
                    AppComponentImpl appComponent = ((FragmentComponentImpl) injector).appComponent;
                    fragment.screenService = LazyFactory.create(appComponent.screenServiceProvider);
                    fragment.screenHelper = LazyFactory.create(appComponent.screenHelperProvider);
                    fragment.screenRepository = LazyFactory.create(appComponent.screenRepositoryProvider);
                    fragment.screenController = LazyFactory.create(appComponent.screenControllerProvider);
                    fragment.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                }
                break;
            default:
                if (!injectionDone) {
                    injectionDone = true;
                    ScanFragment_GeneratedInjector injector = (ScanFragment_GeneratedInjector) generatedComponent();
                    // The default branch also skips the analytics manager.
                    BaseScreenFragment fragment = (ScanFragment) this;
                    AppComponentImpl appComponent = ((FragmentComponentImpl) injector).appComponent;
                    fragment.screenService = LazyFactory.create(appComponent.screenServiceProvider);
                    fragment.screenHelper = LazyFactory.create(appComponent.screenHelperProvider);
                    fragment.screenRepository = LazyFactory.create(appComponent.screenRepositoryProvider);
                    fragment.screenController = LazyFactory.create(appComponent.screenControllerProvider);
                }
                break;
        }
    }

    /**
     * Returns null only when the base context is null and contextChecked is false, as before
     * attachment; otherwise callers get the Hilt wrapper rather than the raw host context.
     * Example: before onAttach, super.getContext() is null and contextChecked is false, so the
     * result is null. After attach with variant 3, ensureComponentF finds the wrapper already
     * built and returns it.
     */
    @Override
    public final Context getContext() {
        switch (variant) {
            case 0:
                // When contextChecked is true, the wrapper is returned even if the base context is
                // null; this class sets contextChecked only while building the wrapper, so
                // componentManager is non-null by then.
                if (super.getContext() == null && !contextChecked) {
                    return null;
                } else {
                    ensureComponentC();
                    return componentManager;
                }
            case 1:
                if (super.getContext() == null && !contextChecked) {
                    return null;
                } else {
                    ensureComponentD();
                    return componentManager;
                }
            case 2:
                if (super.getContext() == null && !contextChecked) {
                    return null;
                } else {
                    ensureComponentE();
                    return componentManager;
                }
            case 3:
                if (super.getContext() == null && !contextChecked) {
                    return null;
                } else {
                    ensureComponentF();
                    return componentManager;
                }
            case 4:
                if (super.getContext() == null && !contextChecked) {
                    return null;
                } else {
                    ensureComponentG();
                    return componentManager;
                }
            case 5:
                if (super.getContext() == null && !contextChecked) {
                    return null;
                } else {
                    ensureComponentH();
                    return componentManager;
                }
            case 6:
                if (super.getContext() == null && !contextChecked) {
                    return null;
                } else {
                    ensureComponentA();
                    return componentManager;
                }
            default:
                if (super.getContext() == null && !contextChecked) {
                    return null;
                } else {
                    ensureComponentB();
                    return componentManager;
                }
        }
    }

    /**
     * Runs the base attach first, then requires that any existing wrapper unwraps to this same
     * activity, and only then ensures the wrapper and injects. Example: the first attach to
     * activity X finds componentManager null, passes the check, builds a wrapper for X and
     * injects. A later onAttach with activity Y, while the wrapper still unwraps to X, fails the
     * check with the given message.
     */
    @Override
    public final void onAttach(Activity activity) {
        switch (variant) {
            case 0:
                super.onAttach(activity);
                // The null test lets the very first attach pass before any wrapper exists.
                Preconditions.checkState(componentManager == null || ComponentManager.unwrap(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureComponentC();
                // A repeat attach to the same activity reaches injectMembers again, but the
                // injectionDone flag turns that call into a no-op.
                injectMembers();
                break;
            case 1:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || ComponentManager.unwrap(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureComponentD();
                injectMembers();
                break;
            case 2:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || ComponentManager.unwrap(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureComponentE();
                injectMembers();
                break;
            case 3:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || ComponentManager.unwrap(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureComponentF();
                injectMembers();
                break;
            case 4:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || ComponentManager.unwrap(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureComponentG();
                injectMembers();
                break;
            case 5:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || ComponentManager.unwrap(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureComponentH();
                injectMembers();
                break;
            case 6:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || ComponentManager.unwrap(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureComponentA();
                injectMembers();
                break;
            default:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || ComponentManager.unwrap(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureComponentB();
                injectMembers();
                break;
        }
    }

    /**
     * Runs the same sequence without the same-activity check. If both overloads run for one
     * attach, the null check in ensureComponent and the injectionDone flag keep the wrapper and
     * the injected fields from being built twice.
     */
    @Override
    public final void onAttach(Context context) {
        switch (variant) {
            case 0:
                super.onAttach(context);
                ensureComponentC();
                injectMembers();
                break;
            case 1:
                super.onAttach(context);
                ensureComponentD();
                injectMembers();
                break;
            case 2:
                super.onAttach(context);
                ensureComponentE();
                injectMembers();
                break;
            case 3:
                super.onAttach(context);
                ensureComponentF();
                injectMembers();
                break;
            case 4:
                super.onAttach(context);
                ensureComponentG();
                injectMembers();
                break;
            case 5:
                super.onAttach(context);
                ensureComponentH();
                injectMembers();
                break;
            case 6:
                super.onAttach(context);
                ensureComponentA();
                injectMembers();
                break;
            default:
                super.onAttach(context);
                ensureComponentB();
                injectMembers();
                break;
        }
    }

    /**
     * Every variant returns HiltViewModelFactory.create with this fragment and the inherited
     * default factory, so the branches differ only in label.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (variant) {
            case 0:
                return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
            case 6:
                return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
            default:
                return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Views inflated for this fragment get a fresh HiltContextWrapper built from the base inflater
     * and this fragment; a new wrapper is made on each call, and componentManager is not used
     * here.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        switch (variant) {
            case 0: {
                // The base inflater itself is left unchanged; cloneInContext returns a new
                // inflater bound to the wrapper.
                LayoutInflater clonedInflater = super.onGetLayoutInflater(savedInstanceState);
                return clonedInflater.cloneInContext(new HiltContextWrapper(clonedInflater, this));
            }
            case 1: {
                LayoutInflater clonedInflater = super.onGetLayoutInflater(savedInstanceState);
                return clonedInflater.cloneInContext(new HiltContextWrapper(clonedInflater, this));
            }
            case 2: {
                LayoutInflater clonedInflater = super.onGetLayoutInflater(savedInstanceState);
                return clonedInflater.cloneInContext(new HiltContextWrapper(clonedInflater, this));
            }
            case 3: {
                LayoutInflater clonedInflater = super.onGetLayoutInflater(savedInstanceState);
                return clonedInflater.cloneInContext(new HiltContextWrapper(clonedInflater, this));
            }
            case 4: {
                LayoutInflater clonedInflater = super.onGetLayoutInflater(savedInstanceState);
                return clonedInflater.cloneInContext(new HiltContextWrapper(clonedInflater, this));
            }
            case 5: {
                LayoutInflater clonedInflater = super.onGetLayoutInflater(savedInstanceState);
                return clonedInflater.cloneInContext(new HiltContextWrapper(clonedInflater, this));
            }
            case 6: {
                LayoutInflater clonedInflater = super.onGetLayoutInflater(savedInstanceState);
                return clonedInflater.cloneInContext(new HiltContextWrapper(clonedInflater, this));
            }
            default: {
                LayoutInflater clonedInflater = super.onGetLayoutInflater(savedInstanceState);
                return clonedInflater.cloneInContext(new HiltContextWrapper(clonedInflater, this));
            }
        }
    }

    /**
     * Returns the component of the single shared ComponentManager, creating the manager on the
     * first call. Variants 0, 1, 2 and the default do the double-checked creation inline, while 3
     * to 6 delegate to componentOne, componentTwo, componentThree and componentFour. Every path
     * reads and writes the same componentHolder, so one manager instance serves all of them.
     */
    @Override
    public final Object generatedComponent() {
        switch (variant) {
            case 0:
                // The unlocked check avoids synchronization once the holder exists, and the second
                // check inside the lock stops two threads from each creating a manager.
                if (componentHolder == null) {
                    synchronized (lock) {
                        if (componentHolder == null) {
                            componentHolder = new ComponentManager(this);
                        }
                    }
                }
                return componentHolder.getComponent();
            case 1:
                if (componentHolder == null) {
                    synchronized (lock) {
                        if (componentHolder == null) {
                            componentHolder = new ComponentManager(this);
                        }
                    }
                }
                return componentHolder.getComponent();
            case 2:
                if (componentHolder == null) {
                    synchronized (lock) {
                        if (componentHolder == null) {
                            componentHolder = new ComponentManager(this);
                        }
                    }
                }
                return componentHolder.getComponent();
            case 3:
                return componentOne();
            case 4:
                return componentTwo();
            case 5:
                return componentThree();
            case 6:
                return componentFour();
            default:
                if (componentHolder == null) {
                    synchronized (lock) {
                        if (componentHolder == null) {
                            componentHolder = new ComponentManager(this);
                        }
                    }
                }
                return componentHolder.getComponent();
        }
    }
}

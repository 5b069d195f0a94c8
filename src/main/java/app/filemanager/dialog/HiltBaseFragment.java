/*
 * Wires several dialog fragments into a dependency component, with injectorIndex choosing which
 * concrete dialog an instance is: 0 ConfirmDeleteDialog, 1 CommonMessageDialog, 2
 * ConfirmActionDialog, 3 FileExceptionDialog, 4 CameraPermissionDialog, 5
 * RequestStoragePermissionDialog, 6 BaseMergeProgressDialog, and any other value
 * RatingDialogFragment. On attach, a pa.k_2 wrapper is built once around the host context, and
 * then injectIfNeeded fills the subclass's fields from the AppComponent reached through h().
 * getContext hands out that wrapper instead of the raw host context, and onGetLayoutInflater
 * clones the inflater into a new pa.k_2. h() lazily creates a single pa.j_2 per instance under a
 * per-instance lock.
 */
package app.filemanager.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsManager;
import app.remoteconfig.RemoteConfigRepository;
import app.explorer.AppComponent;
import app.explorer.ScopedProvider;
import app.pdf.BaseMergeProgressDialog;
import pdf.MergeProgressDialogInjector;
import prefs.AppPreferences;
import rating.RatingDialogFragment;
import rating.RatingDialogInjector;
import app.screen2.BaseSizedDialogFragment;

public abstract class HiltBaseFragment extends BaseSizedDialogFragment implements ra.b_2 {
    /**
     * Built from super.getContext() and this fragment. It stays null until first needed, is then
     * reused, and is what getContext returns.
     */
    public pa.k_2 componentManager;
    /**
     * Created at most once per instance. It is volatile so that the unlocked null check in h()
     * sees a fully published value written by another thread.
     */
    public volatile pa.j_2 generatedComponent;
    /**
     * Guards creation of generatedComponent; each instance owns its lock, so fragments never block
     * one another here.
     */
    public final Object lock;
    /**
     * Holds the result of la.a_2.a on the context at the moment the wrapper was built. When it is
     * true, getContext keeps returning the wrapper even after super.getContext() becomes null.
     */
    public boolean hasComponentContext = false;
    // Selects which concrete dialog this instance initializes and injects
    public final int injectorIndex;
    /**
     * Set once injectIfNeeded has run its body, so the two onAttach overloads and repeated
     * attaches inject only one time.
     */
    public boolean injected;

    /**
     * layoutId goes to BaseSizedDialogFragment, and index fixes the branch every switch below
     * takes. The index must match the concrete class, because injectIfNeeded casts this to that
     * index's type and a mismatch throws ClassCastException. Example: a subclass calling
     * super(layout, 4) is handled as CameraPermissionDialog.
     */
    public HiltBaseFragment(int layoutId, int index) {
        super(layoutId);
        this.injectorIndex = index;
        // Every branch does the same thing: it makes a fresh lock object and sets injected to
        // false.
        switch (index) {
            case 2:
                this.lock = new Object();
                this.injected = false;
                return;
            case 7:
                this.lock = new Object();
                this.injected = false;
                return;
            default:
                this.lock = new Object();
                this.injected = false;
                return;
        }
    }

    /**
     * Builds the wrapper only on the first call. Later calls leave componentManager and
     * hasComponentContext untouched, so the flag reflects the context seen when the wrapper was
     * created.
     */
    public void createComponentManagerForConfirmDelete() {
        if (this.componentManager == null) {
            pa.k_2 contextWrapper = new pa.k_2(super.getContext(), this);
            this.componentManager = contextWrapper;
            // Recorded together with the wrapper, so getContext can tell whether a wrapper exists
            // when the host context is gone.
            this.hasComponentContext = la.a_2.a(super.getContext());
        }
    }

    /**
     * Same build-once logic as the ConfirmDelete variant; getContext and onAttach use it for index
     * 1.
     */
    public void createComponentManagerForCommonMessage() {
        if (this.componentManager == null) {
            pa.k_2 contextWrapper = new pa.k_2(super.getContext(), this);
            this.componentManager = contextWrapper;
            this.hasComponentContext = la.a_2.a(super.getContext());
        }
    }

    /**
     * Same build-once logic, used for index 2.
     */
    public void createComponentManagerForConfirmAction() {
        if (this.componentManager == null) {
            pa.k_2 contextWrapper = new pa.k_2(super.getContext(), this);
            this.componentManager = contextWrapper;
            this.hasComponentContext = la.a_2.a(super.getContext());
        }
    }

    /**
     * Same build-once logic, used for index 3.
     */
    public void createComponentManagerForFileException() {
        if (this.componentManager == null) {
            pa.k_2 contextWrapper = new pa.k_2(super.getContext(), this);
            this.componentManager = contextWrapper;
            this.hasComponentContext = la.a_2.a(super.getContext());
        }
    }

    /**
     * Same build-once logic, used for index 4.
     */
    public void createComponentManagerForCameraPermission() {
        if (this.componentManager == null) {
            pa.k_2 contextWrapper = new pa.k_2(super.getContext(), this);
            this.componentManager = contextWrapper;
            this.hasComponentContext = la.a_2.a(super.getContext());
        }
    }

    /**
     * Same build-once logic, used for index 5.
     */
    public void createComponentManagerForStoragePermission() {
        if (this.componentManager == null) {
            pa.k_2 contextWrapper = new pa.k_2(super.getContext(), this);
            this.componentManager = contextWrapper;
            this.hasComponentContext = la.a_2.a(super.getContext());
        }
    }

    /**
     * Same build-once logic, used for index 6.
     */
    public void createComponentManagerForMergeProgress() {
        if (this.componentManager == null) {
            pa.k_2 contextWrapper = new pa.k_2(super.getContext(), this);
            this.componentManager = contextWrapper;
            this.hasComponentContext = la.a_2.a(super.getContext());
        }
    }

    /**
     * Same build-once logic, used for every index outside 0 to 6.
     */
    public void createComponentManagerForRating() {
        if (this.componentManager == null) {
            pa.k_2 contextWrapper = new pa.k_2(super.getContext(), this);
            this.componentManager = contextWrapper;
            this.hasComponentContext = la.a_2.a(super.getContext());
        }
    }

    /**
     * Uses double-checked lazy creation of this instance's single pa.j_2 and returns that object's
     * h() result; h() calls it for index 3.
     */
    private final Object getGeneratedComponentForFileException() {
        if (this.generatedComponent == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a component.
            synchronized (this.lock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new pa.j_2(this);
                }
            }
        }
        // By this point the field is non-null, either from this call or from an earlier one on any
        // thread.
        return this.generatedComponent.h();
    }

    /**
     * Same double-checked creation as the FileException helper, used by h() for index 4.
     */
    private final Object getGeneratedComponentForCameraPermission() {
        if (this.generatedComponent == null) {
            synchronized (this.lock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new pa.j_2(this);
                }
            }
        }
        return this.generatedComponent.h();
    }

    /**
     * Same double-checked creation, used by h() for index 5.
     */
    private final Object getGeneratedComponentForStoragePermission() {
        if (this.generatedComponent == null) {
            synchronized (this.lock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new pa.j_2(this);
                }
            }
        }
        return this.generatedComponent.h();
    }

    /**
     * Same double-checked creation, used by h() for index 6.
     */
    private final Object getGeneratedComponentForMergeProgress() {
        if (this.generatedComponent == null) {
            synchronized (this.lock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new pa.j_2(this);
                }
            }
        }
        return this.generatedComponent.h();
    }

    /**
     * Returns null only when super.getContext() is null and hasComponentContext is false.
     * Otherwise it makes sure the wrapper exists and returns it. Before attach this gives null;
     * after attach it gives the wrapper, even once the host context is cleared if the flag was
     * true.
     */
    @Override
    public Context getContext() {
        switch (this.injectorIndex) {
            case 0:
                if (super.getContext() == null && !this.hasComponentContext) {
                    return null;
                }
                // The branches differ only in which create method they call, and all of those
                // methods share the same body.
                createComponentManagerForConfirmDelete();
                return this.componentManager;
            case 1:
                if (super.getContext() == null && !this.hasComponentContext) {
                    return null;
                }
                createComponentManagerForCommonMessage();
                return this.componentManager;
            case 2:
                if (super.getContext() == null && !this.hasComponentContext) {
                    return null;
                }
                createComponentManagerForConfirmAction();
                return this.componentManager;
            case 3:
                if (super.getContext() == null && !this.hasComponentContext) {
                    return null;
                }
                createComponentManagerForFileException();
                return this.componentManager;
            case 4:
                if (super.getContext() == null && !this.hasComponentContext) {
                    return null;
                }
                createComponentManagerForCameraPermission();
                return this.componentManager;
            case 5:
                if (super.getContext() == null && !this.hasComponentContext) {
                    return null;
                }
                createComponentManagerForStoragePermission();
                return this.componentManager;
            case 6:
                if (super.getContext() == null && !this.hasComponentContext) {
                    return null;
                }
                createComponentManagerForMergeProgress();
                return this.componentManager;
            default:
                if (super.getContext() == null && !this.hasComponentContext) {
                    return null;
                }
                createComponentManagerForRating();
                return this.componentManager;
        }
    }

    /**
     * Every index passes this fragment and the superclass default factory to oa.a_2.b and returns
     * its result; the branches do not differ.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.injectorIndex) {
            case 0:
                return oa.a_2.b(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return oa.a_2.b(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return oa.a_2.b(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return oa.a_2.b(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return oa.a_2.b(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return oa.a_2.b(this, super.getDefaultViewModelProviderFactory());
            case 6:
                return oa.a_2.b(this, super.getDefaultViewModelProviderFactory());
            default:
                return oa.a_2.b(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Lazily creates this instance's one pa.j_2 and returns its h() result. injectIfNeeded casts
     * that result to the injector type for the current index.
     */
    @Override
    public final Object h() {
        switch (this.injectorIndex) {
            case 0:
                // The unlocked read lets calls skip synchronization once the component exists; the
                // lock is taken only while it is still null.
                if (this.generatedComponent == null) {
                    synchronized (this.lock) {
                        if (this.generatedComponent == null) {
                            this.generatedComponent = new pa.j_2(this);
                        }
                    }
                }
                return this.generatedComponent.h();
            case 1:
                if (this.generatedComponent == null) {
                    synchronized (this.lock) {
                        if (this.generatedComponent == null) {
                            this.generatedComponent = new pa.j_2(this);
                        }
                    }
                }
                return this.generatedComponent.h();
            case 2:
                if (this.generatedComponent == null) {
                    synchronized (this.lock) {
                        if (this.generatedComponent == null) {
                            this.generatedComponent = new pa.j_2(this);
                        }
                    }
                }
                return this.generatedComponent.h();
            // Indexes 3 to 6 go through the private helpers, which run the same double-checked
            // creation as the inline cases.
            case 3:
                return getGeneratedComponentForFileException();
            case 4:
                return getGeneratedComponentForCameraPermission();
            case 5:
                return getGeneratedComponentForStoragePermission();
            case 6:
                return getGeneratedComponentForMergeProgress();
            default:
                if (this.generatedComponent == null) {
                    synchronized (this.lock) {
                        if (this.generatedComponent == null) {
                            this.generatedComponent = new pa.j_2(this);
                        }
                    }
                }
                return this.generatedComponent.h();
        }
    }

    /**
     * Fills the subclass's injected fields from the AppComponent held by the ScopedProvider that
     * h() returns. The body runs at most once per instance.
     */
    public void injectIfNeeded() {
        switch (this.injectorIndex) {
            case 0:
                // injected is set before h() and the casts run, so if any of them throws, later
                // calls do not try the injection again.
                if (!this.injected) {
                    this.injected = true;
                    // Both casts depend on the index matching the class: h() must return a
                    // ConfirmDeleteDialogInjector that is also a ScopedProvider, and this must be
                    // a ConfirmDeleteDialog.
                    ConfirmDeleteDialogInjector confirmDeleteInjector = (ConfirmDeleteDialogInjector) h();
                    ConfirmDeleteDialog confirmDeleteDialog = (ConfirmDeleteDialog) this;
                    // Each branch reads from the same kind of AppComponent and fills
                    // remoteConfigRepository and appPreferences; only the cast targets differ.
                    AppComponent appComponent = ((ScopedProvider) confirmDeleteInjector).component;
                    confirmDeleteDialog.remoteConfigRepository = (RemoteConfigRepository) appComponent.remoteConfigRepositoryProvider.get();
                    confirmDeleteDialog.appPreferences = (AppPreferences) appComponent.appPreferencesProvider.get();
                    return;
                }
                return;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    CommonMessageDialogInjector commonMessageInjector = (CommonMessageDialogInjector) h();
                    CommonMessageDialog commonMessageDialog = (CommonMessageDialog) this;
                    AppComponent appComponent2 = ((ScopedProvider) commonMessageInjector).component;
                    commonMessageDialog.remoteConfigRepository = (RemoteConfigRepository) appComponent2.remoteConfigRepositoryProvider.get();
                    commonMessageDialog.appPreferences = (AppPreferences) appComponent2.appPreferencesProvider.get();
                    return;
                }
                return;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    ConfirmActionDialogInjector confirmActionInjector = (ConfirmActionDialogInjector) h();
                    ConfirmActionDialog confirmActionDialog = (ConfirmActionDialog) this;
                    AppComponent appComponent3 = ((ScopedProvider) confirmActionInjector).component;
                    confirmActionDialog.remoteConfigRepository = (RemoteConfigRepository) appComponent3.remoteConfigRepositoryProvider.get();
                    confirmActionDialog.appPreferences = (AppPreferences) appComponent3.appPreferencesProvider.get();
                    return;
                }
                return;
            case 3:
                if (!this.injected) {
                    this.injected = true;
                    FileExceptionDialogInjector fileExceptionInjector = (FileExceptionDialogInjector) h();
                    FileExceptionDialog fileExceptionDialog = (FileExceptionDialog) this;
                    AppComponent appComponent4 = ((ScopedProvider) fileExceptionInjector).component;
                    fileExceptionDialog.remoteConfigRepository = (RemoteConfigRepository) appComponent4.remoteConfigRepositoryProvider.get();
                    fileExceptionDialog.appPreferences = (AppPreferences) appComponent4.appPreferencesProvider.get();
                    return;
                }
                return;
            case 4:
                if (!this.injected) {
                    this.injected = true;
                    CameraPermissionDialogInjector cameraPermissionInjector = (CameraPermissionDialogInjector) h();
                    CameraPermissionDialog cameraPermissionDialog = (CameraPermissionDialog) this;
                    AppComponent appComponent5 = ((ScopedProvider) cameraPermissionInjector).component;
                    cameraPermissionDialog.remoteConfigRepository = (RemoteConfigRepository) appComponent5.remoteConfigRepositoryProvider.get();
                    cameraPermissionDialog.appPreferences = (AppPreferences) appComponent5.appPreferencesProvider.get();
                    return;
                }
                return;
            case 5:
                if (!this.injected) {
                    this.injected = true;
                    // Index 5 casts to InjectorEntryPoint, which declares no methods, before
                    // reaching the component through ScopedProvider.
                    InjectorEntryPoint injectorEntryPoint = (InjectorEntryPoint) h();
                    RequestStoragePermissionDialog requestStoragePermissionDialog = (RequestStoragePermissionDialog) this;
                    AppComponent appComponent6 = ((ScopedProvider) injectorEntryPoint).component;
                    requestStoragePermissionDialog.remoteConfigRepository = (RemoteConfigRepository) appComponent6.remoteConfigRepositoryProvider.get();
                    requestStoragePermissionDialog.appPreferences = (AppPreferences) appComponent6.appPreferencesProvider.get();
                    return;
                }
                return;
            case 6:
                if (!this.injected) {
                    this.injected = true;
                    MergeProgressDialogInjector mergeProgressInjector = (MergeProgressDialogInjector) h();
                    BaseMergeProgressDialog baseMergeProgressDialog = (BaseMergeProgressDialog) this;
                    AppComponent appComponent7 = ((ScopedProvider) mergeProgressInjector).component;
                    baseMergeProgressDialog.remoteConfigRepository = (RemoteConfigRepository) appComponent7.remoteConfigRepositoryProvider.get();
                    baseMergeProgressDialog.appPreferences = (AppPreferences) appComponent7.appPreferencesProvider.get();
                    return;
                }
                return;
            // Any index outside 0 to 6 is treated as RatingDialogFragment, the only branch that
            // also injects an AnalyticsManager.
            default:
                if (!this.injected) {
                    this.injected = true;
                    RatingDialogInjector ratingInjector = (RatingDialogInjector) h();
                    RatingDialogFragment ratingDialogFragment = (RatingDialogFragment) this;
                    AppComponent appComponent8 = ((ScopedProvider) ratingInjector).component;
                    ratingDialogFragment.remoteConfigRepository = (RemoteConfigRepository) appComponent8.remoteConfigRepositoryProvider.get();
                    ratingDialogFragment.appPreferences = (AppPreferences) appComponent8.appPreferencesProvider.get();
                    ratingDialogFragment.analyticsManager = (AnalyticsManager) appComponent8.analyticsManagerProvider.get();
                    return;
                }
                return;
        }
    }

    /**
     * Activity overload of attach. It runs the superclass attach, checks that any wrapper from an
     * earlier attach was built on this same activity, then creates the wrapper and injects.
     */
    @Override
    public void onAttach(Activity activity) {
        switch (this.injectorIndex) {
            case 0:
                super.onAttach(activity);
                pa.k_2 contextWrapper = this.componentManager;
                // The condition holds when no wrapper exists yet, or when pa.j_2.b of the existing
                // wrapper is this activity. It is evaluated before the create call, so a first
                // attach always passes, and its message reports a fragment reattached with a
                // different Context.
                ra.c_2.a(contextWrapper == null || pa.j_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                createComponentManagerForConfirmDelete();
                // Injection comes after the wrapper exists, and the injected flag keeps a second
                // attach from injecting again.
                injectIfNeeded();
                return;
            case 1:
                super.onAttach(activity);
                pa.k_2 contextWrapper2 = this.componentManager;
                ra.c_2.a(contextWrapper2 == null || pa.j_2.b(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                createComponentManagerForCommonMessage();
                injectIfNeeded();
                return;
            case 2:
                super.onAttach(activity);
                pa.k_2 contextWrapper3 = this.componentManager;
                ra.c_2.a(contextWrapper3 == null || pa.j_2.b(contextWrapper3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                createComponentManagerForConfirmAction();
                injectIfNeeded();
                return;
            case 3:
                super.onAttach(activity);
                pa.k_2 contextWrapper4 = this.componentManager;
                ra.c_2.a(contextWrapper4 == null || pa.j_2.b(contextWrapper4) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                createComponentManagerForFileException();
                injectIfNeeded();
                return;
            case 4:
                super.onAttach(activity);
                pa.k_2 contextWrapper5 = this.componentManager;
                ra.c_2.a(contextWrapper5 == null || pa.j_2.b(contextWrapper5) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                createComponentManagerForCameraPermission();
                injectIfNeeded();
                return;
            case 5:
                super.onAttach(activity);
                pa.k_2 contextWrapper6 = this.componentManager;
                ra.c_2.a(contextWrapper6 == null || pa.j_2.b(contextWrapper6) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                createComponentManagerForStoragePermission();
                injectIfNeeded();
                return;
            case 6:
                super.onAttach(activity);
                pa.k_2 contextWrapper7 = this.componentManager;
                ra.c_2.a(contextWrapper7 == null || pa.j_2.b(contextWrapper7) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                createComponentManagerForMergeProgress();
                injectIfNeeded();
                return;
            default:
                super.onAttach(activity);
                pa.k_2 contextWrapper8 = this.componentManager;
                ra.c_2.a(contextWrapper8 == null || pa.j_2.b(contextWrapper8) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                createComponentManagerForRating();
                injectIfNeeded();
                return;
        }
    }

    /**
     * Context overload: the same creation and injection as the Activity overload, but without the
     * same-activity check.
     */
    @Override
    public void onAttach(Context context) {
        switch (this.injectorIndex) {
            case 0:
                super.onAttach(context);
                createComponentManagerForConfirmDelete();
                injectIfNeeded();
                return;
            case 1:
                super.onAttach(context);
                createComponentManagerForCommonMessage();
                injectIfNeeded();
                return;
            case 2:
                super.onAttach(context);
                createComponentManagerForConfirmAction();
                injectIfNeeded();
                return;
            case 3:
                super.onAttach(context);
                createComponentManagerForFileException();
                injectIfNeeded();
                return;
            case 4:
                super.onAttach(context);
                createComponentManagerForCameraPermission();
                injectIfNeeded();
                return;
            case 5:
                super.onAttach(context);
                createComponentManagerForStoragePermission();
                injectIfNeeded();
                return;
            case 6:
                super.onAttach(context);
                createComponentManagerForMergeProgress();
                injectIfNeeded();
                return;
            default:
                super.onAttach(context);
                createComponentManagerForRating();
                injectIfNeeded();
                return;
        }
    }

    /**
     * Clones the superclass inflater with a new pa.k_2 built from that inflater and this fragment
     * as its context, so views inflated through the returned inflater receive that wrapper.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (this.injectorIndex) {
            case 0:
                LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
                // All eight branches are identical, and each call makes a new wrapper rather than
                // reusing componentManager.
                return onGetLayoutInflater.cloneInContext(new pa.k_2(onGetLayoutInflater, this));
            case 1:
                LayoutInflater onGetLayoutInflater2 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater2.cloneInContext(new pa.k_2(onGetLayoutInflater2, this));
            case 2:
                LayoutInflater onGetLayoutInflater3 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater3.cloneInContext(new pa.k_2(onGetLayoutInflater3, this));
            case 3:
                LayoutInflater onGetLayoutInflater4 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater4.cloneInContext(new pa.k_2(onGetLayoutInflater4, this));
            case 4:
                LayoutInflater onGetLayoutInflater5 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater5.cloneInContext(new pa.k_2(onGetLayoutInflater5, this));
            case 5:
                LayoutInflater onGetLayoutInflater6 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater6.cloneInContext(new pa.k_2(onGetLayoutInflater6, this));
            case 6:
                LayoutInflater onGetLayoutInflater7 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater7.cloneInContext(new pa.k_2(onGetLayoutInflater7, this));
            default:
                LayoutInflater onGetLayoutInflater8 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater8.cloneInContext(new pa.k_2(onGetLayoutInflater8, this));
        }
    }
}

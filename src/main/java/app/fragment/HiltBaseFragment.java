/*
 * Abstract fragment base that gives its subclasses a Hilt component and field injection. When the
 * fragment attaches, it wraps the base context in a HiltContextWrapper and then fills the store
 * and service fields once from the app component reached through generatedComponent. getContext
 * and the layout inflater hand out wrapped contexts, and view models come from a Hilt factory
 * layered over the default one. The component holder is built lazily behind lock, so it is created
 * once even when threads race.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.chooseimage.ChooseImageFragment;
import app.explorer.AppComponent;
import app.explorer.ScopedProvider;
import app.screen.BaseEventViewModel;

import base.InjectedBaseFragment;

import binding.BindingBase;

import daggerinternal.ProviderUtils;

import hiltflags.ContextUtils;

import hiltinternal.GeneratedComponentManager;
import hiltinternal.PreconditionUtils;

import hiltlifecycle.HiltViewModelFactory;

import hiltmanagers.ComponentManager;
import hiltmanagers.HiltContextWrapper;

public abstract class HiltBaseFragment<E extends BindingBase, HVM extends BaseEventViewModel> extends ChooseImageFragment<E, HVM> implements GeneratedComponentManager {
   public boolean contextAttached;
   public volatile ComponentManager componentHolder;
   public HiltContextWrapper componentManager;
   public final Object lock;
   public boolean injected;

   public HiltBaseFragment() {
      lock = new Object();
      injected = false;
   }

   /**
    * Builds the wrapper only once; later calls keep the first wrapper and the contextAttached flag
    * recorded with it, even after a later attach.
    */
   public final void ensureComponentManager() {
      if (componentManager == null) {
         Context baseContext = super.getContext();
         componentManager = new HiltContextWrapper(baseContext, this);
         contextAttached = ContextUtils.isHiltContext(super.getContext());
      }
   }

   /**
    * The injected flag makes repeat attaches, through either onAttach overload, skip re-injection.
    * The cast below requires this instance to be an ImportScannerFragment, otherwise it throws
    * ClassCastException.
    */
   public final void injectIfNeeded() {
      if (!injected) {
         injected = true;
         ImportScannerInjector injector = (ImportScannerInjector) generatedComponent();
         InjectedBaseFragment fragmentInjector = (ImportScannerFragment) this;
         AppComponent appComponent = ((ScopedProvider) injector).component;
         fragmentInjector.fileStore = ProviderUtils.provide(appComponent.fileStore);
         fragmentInjector.fontStore = ProviderUtils.provide(appComponent.fontStore);
         fragmentInjector.accountStore = ProviderUtils.provide(appComponent.accountStore);
         fragmentInjector.licenseStore = ProviderUtils.provide(appComponent.licenseStore);
         fragmentInjector.networkService = ProviderUtils.provide(appComponent.networkService);
         fragmentInjector.cacheStore = ProviderUtils.provide(appComponent.cacheStore);
      }
   }

   @Override
   public final Context getContext() {
      // Returns null only when there is no base context and none was ever flagged as a Hilt
      // context. Otherwise it returns the cached wrapper, even while the fragment is detached.
      if (super.getContext() == null && !this.contextAttached) {
         return null;
      }
      ensureComponentManager();
      return componentManager;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return HiltViewModelFactory.createFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field is read without the lock, and the lock is taken
      // only for the first creation.
      if (componentHolder == null) {
         synchronized (lock) {
            if (componentHolder == null) {
               componentHolder = new ComponentManager(this);
            }
         }
      }

      return componentHolder.generatedComponent();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      ensureComponentManager();
      injectIfNeeded();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned over a wrapper around the original inflater, so views inflated by
      // this fragment see the Hilt-wrapped context.
      return original.cloneInContext(new HiltContextWrapper(original, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      HiltContextWrapper wrapper = componentManager;
      // A first attach passes because the wrapper is null. A later attach must resolve to the same
      // activity, or the check fails with this message.
      PreconditionUtils.check(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureComponentManager();
      injectIfNeeded();
   }
}

/*
 * Hilt base fragment that builds its dependency component on first request and wraps the
 * fragment's context in a k_2 built from the base context and this fragment. On attach it calls
 * populate, which creates that wrapper once, and then injectFields, which fills six lazy fields
 * from the singleton component once per instance. getContext and onGetLayoutInflater hand out k_2
 * wrappers in place of the raw context or inflater.
 */
package ui.hilt.fragment;

import app.pdf.BaseSingleSuccessFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.screen.BaseEventViewModel;

import base.LazyInjectedFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.internal.DoubleCheck;

import di.FragmentComponentImpl;

import di.SingletonComponentImpl;

import pa.k_2;

import t8.BindingBase;

public abstract class HiltInjectableFragment<E extends BindingBase, HVM extends BaseEventViewModel> extends BaseSingleSuccessFragment<E, HVM> implements GeneratedComponentManager<Object> {
   /**
    * Volatile so the double-checked locking in generatedComponent sees a fully built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Keeps injectFields to a single run even though both onAttach overloads call it.
    */
   public boolean injected = false;
   public k_2 contextWrapper;
   public boolean injectedContext;

   public final void populate() {
      // Only the first call builds the wrapper; later calls reuse it.
      if (contextWrapper == null) {
         Context baseContext = super.getContext();
         contextWrapper = new k_2(baseContext, this);
         // Stored once from the base context and consulted by getContext when the base context is
         // null.
         injectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void injectFields() {
      if (!injected) {
         injected = true;
         ScopedProvider injector = (ScopedProvider) this.generatedComponent();
         // Requires the instance to be a PdfViewerFragment; any other subclass throws
         // ClassCastException here.
         LazyInjectedFragment fragment = (PdfViewerFragment) this;
         SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
         // DoubleCheck.lazy defers each provider until first get and then caches that value.
         fragment.firstLazy = DoubleCheck.lazy(singletonComponent.firstLazyProvider);
         fragment.secondLazy = DoubleCheck.lazy(singletonComponent.secondLazyProvider);
         fragment.thirdLazy = DoubleCheck.lazy(singletonComponent.thirdLazyProvider);
         fragment.fourthLazy = DoubleCheck.lazy(singletonComponent.fourthLazyProvider);
         fragment.fifthLazy = DoubleCheck.lazy(singletonComponent.fifthLazyProvider);
         fragment.sixthLazy = DoubleCheck.lazy(singletonComponent.sixthLazyProvider);
      }
   }

   @Override
   public final Context getContext() {
      // Returns null only when there is no base context and the flag is false; otherwise the
      // wrapper is created if needed and returned.
      if (super.getContext() == null && !injectedContext) {
         return null;
      }
      populate();
      return contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the unlocked test avoids synchronizing once the manager exists,
      // and the second test inside the lock stops two threads from both creating one.
      if (componentManager == null) {
         Object lock = componentLock;
         synchronized (lock) {
            if (componentManager == null) {
               componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      populate();
      injectFields();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone's context is a k_2 built from the inflater and this fragment, so inflated views
      // get that context.
      return inflater.cloneInContext(new k_2(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      k_2 wrapper = contextWrapper;
      // Throws IllegalStateException with this message when a wrapper already exists and its
      // activity differs from the one now attaching.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      populate();
      injectFields();
   }
}

/*
 * Base for IapActivity that hands n an ActivityInjector with index 4 at construction and lazily
 * keeps one pa.b_2 per activity, through which h() is answered. During onCreate, if the
 * Application implements ra.b_2, it takes a p7.a_2 from that pa.b_2. When c() is true, it stores
 * the default view model creation extras in that object's field a, and onDestroy clears a again.
 */
package com.elnetra.featuremain.ui.iap;

import app.language.flow.ActivityInjector;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.elnetra.base.ui.BaseCommonActivity;

import app.screen.BaseEventViewModel;

public abstract class Hilt_IapActivity<VM extends BaseEventViewModel, VB extends n2.a_2>
    extends BaseCommonActivity<VM, VB> implements ra.b_2 {
  public volatile pa.b_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_IapActivity(int layoutId) {
    super(layoutId);
    // The cast throws ClassCastException unless this object is an IapActivity.
    n(new ActivityInjector((IapActivity) this, /* index = */ 4));
  }

  public final pa.b_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new pa.b_2((Activity) this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return oa.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object h() {
    return getComponentManager().h();
  }

  public p7.a_2 creationExtrasHolder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Application app = getApplication();
    if (app instanceof ra.b_2) {

      pa.b_2 componentManager = getComponentManager();
      creationExtrasHolder = componentManager.b();

      // The cast to M1.c_2 requires getDefaultViewModelCreationExtras to return that type at this
      // point.
      if (creationExtrasHolder.c()) {
        M1.c_2 hiltInternalFactory = (M1.c_2) getDefaultViewModelCreationExtras();
        creationExtrasHolder.a = hiltInternalFactory;
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (creationExtrasHolder != null) {
      creationExtrasHolder.a = null;
    }
  }
}

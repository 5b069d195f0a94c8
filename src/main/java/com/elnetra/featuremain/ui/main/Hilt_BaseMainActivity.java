/*
 * Base for BaseMainActivity, with the same flow as the other activity bases. The constructor hands
 * n an ActivityInjector with index 5, getComponentManager lazily keeps one pa.b_2, and h() and the
 * default ViewModel factory go through it or through oa.a_2. onCreate stores the default creation
 * extras in the p7.a_2 from that pa.b_2 when the Application implements ra.b_2 and c() is true;
 * onDestroy, which is final here, clears them.
 */
package com.elnetra.featuremain.ui.main;

import app.language.flow.ActivityInjector;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.elnetra.base.ui.BaseFeatureActivity;

import app.screen.BaseEventViewModel;
import feature.BindingBase;

public abstract class Hilt_BaseMainActivity<E extends BindingBase, VM extends BaseEventViewModel,
    VB extends n2.a_2> extends BaseFeatureActivity<E, VM, VB> implements
    ra.b_2 {
  public volatile pa.b_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_BaseMainActivity(int layoutId) {
    super(layoutId);
    // The cast throws ClassCastException unless this object is a BaseMainActivity.
    n(new ActivityInjector((BaseMainActivity) this, /* index = */ 5));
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

      if (creationExtrasHolder.c()) {
        M1.c_2 hiltInternalFactory = (M1.c_2) getDefaultViewModelCreationExtras();
        creationExtrasHolder.a = hiltInternalFactory;
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The holder stays null when the Application is not a ra.b_2, which is why it is checked
    // before a is cleared.
    if (creationExtrasHolder != null) {
      creationExtrasHolder.a = null;
    }
  }
}

/*
 * Base for an AppCompatActivity that registers an ActivityInjector with index 6 from either
 * constructor, so the injector is set up whether or not a layout id is given. It keeps one lazily
 * created pa.b_2 for h() and wraps the default ViewModel factory with oa.a_2.a. Between onCreate
 * and onDestroy it keeps the default creation extras in the p7.a_2 field a when the Application
 * implements ra.b_2 and c() is true.
 */
package com.elnetra.featuremain.ui.main;

import app.language.flow.ActivityInjector;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_GuidelineAct extends AppCompatActivity implements
    ra.b_2 {
  public volatile pa.b_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_GuidelineAct(int contentLayoutId) {
    super(contentLayoutId);
    n(new ActivityInjector(this, /* index = */ 6));
  }

  public Hilt_GuidelineAct() {
    n(new ActivityInjector(this, /* index = */ 6));
  }

  public final pa.b_2 getComponentManager() {
    // Double-checked locking on componentLock; the volatile field lets later calls return without
    // taking the lock.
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
    if (creationExtrasHolder != null) {
      creationExtrasHolder.a = null;
    }
  }
}

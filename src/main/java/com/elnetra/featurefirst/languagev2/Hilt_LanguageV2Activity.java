package com.elnetra.featurefirst.languagev2;

import app.language.flow.ActivityInjector;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.elnetra.base.ui.BaseCommonActivity;

import app.screen.BaseEventViewModel;
import M1.c_2;

/** Base activity that sets up dependency injection for {@link LanguageV2Activity}. */
public abstract class Hilt_LanguageV2Activity<VM extends BaseEventViewModel, VB extends n2.a_2>
    extends BaseCommonActivity<VM, VB> implements ra.b_2 {
  // Holder that receives the default view model creation extras.
  public p7.a_2 extrasHolder;

  // Lazily created component manager.
  public volatile pa.b_2 componentManager;

  // Lock used to guard the componentManager
  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_LanguageV2Activity(int contentLayoutId) {
    super(contentLayoutId);
    // Register the injection listener
    this.n(
        new ActivityInjector((LanguageV2Activity) this, 1));
  }

  /** Returns the component manager, creating it on first use. */
  public final pa.b_2 componentManager() {
    // Double-checked locking; the volatile field makes the unlocked first read see a fully built
    // manager.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          // Created at most once per activity, so repeated callers share one manager.
          this.componentManager = new pa.b_2((Activity) this);
        }
      }
    }
    return this.componentManager;
  }

  @Override
  public final Object h() {
    return this.componentManager().h();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models come from the injection graph, with the platform
    // factory as fallback.
    return oa.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Application application = this.getApplication();

    // Extras are captured only when the application itself implements ra.b_2; otherwise
    // extrasHolder stays null.
    if (application instanceof ra.b_2) {
      this.extrasHolder = this.componentManager().b();
      // Extras are written only when c() reports true, so an already filled holder is not
      // overwritten.
      if (this.extrasHolder.c()) {
        this.extrasHolder.a = (c_2) this.getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (extrasHolder != null) {
      // Clearing the reference lets the destroyed activity's extras be released; the null check
      // covers the branch in onCreate that never set the holder.
      extrasHolder.a = null;
    }
  }
}

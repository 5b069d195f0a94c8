package com.elnetra.featurefirst.uninstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import app.ui.UninstallFragment;
import com.artifex.sonui.R;
import com.elnetra.featurefirst.splash.SplashActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UninstallShortcutTest {
  // The "Uninstall" app shortcut goes through the splash straight to the retention page.
  @Test public void uninstallShortcutOpensTheRetentionPage() {
    Application app = RuntimeEnvironment.getApplication();
    Intent shortcut = new Intent(app, SplashActivity.class).putExtra("KEY_SHORTCUT_TARGET_SCREEN", "Uninstall");
    Robolectric.buildActivity(SplashActivity.class, shortcut).setup();
    Intent next = null;
    for (int i = 0; i < 100 && next == null; i++) {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      next = shadowOf(app).getNextStartedActivity();
    }
    assertNotNull(next);
    assertEquals(UninstallActivity.class.getName(), next.getComponent().getClassName());
    UninstallActivity page = Robolectric.buildActivity(UninstallActivity.class, next).setup().get();
    ShadowLooper.idleMainLooper();
    assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.uninstall_container) instanceof UninstallFragment);
  }
}

/*
 * Robolectric tests that a launcher shortcut's target, carried as the "KEY_SHORTCUT_TARGET_SCREEN"
 * extra, ends with MainActivity showing that tool's screen. Before each test, sharedStorage gives
 * the app an external storage directory and grants it the manage-external-storage app op. One test
 * starts at SplashActivity and catches the intent the splash starts next. The other skips the
 * splash and builds MainActivity straight from an intent through home. The waiting is left to the
 * ToolScreens helpers.
 */
package app.launchers;

import static app.ToolScreens.waitFor;
import static app.ToolScreens.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Process;
import app.merge2.MergeHostFragment;
import app.split.SplitHostFragment;
import com.elnetra.base.BaseApp;
import com.elnetra.featurefirst.splash.SplashActivity;
import com.elnetra.featuremain.ui.main.MainActivity;
import imagetopdf.ImageToPdfHostFragment;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShortcutTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before public void sharedStorage() {
    ShadowEnvironment.addExternalDir("storage");
    // Ties the test process uid to the app's package, so the uid and package pair used for the app
    // op on the next line belong together.
    shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
    // Marks manage-external-storage as allowed for this uid and package, so storage checks made
    // through AppOpsManager see the permission granted.
    shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage", Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
  }

  // A tool's launcher shortcut starts the splash with its target; the splash hands it to home,
  // which opens that tool (here Split) over the document list.
  @Test public void aShortcutOpensItsToolThroughTheSplash() throws Exception {
    // setup runs the splash through create, start and resume with the shortcut extra already on
    // its intent.
    Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW).setClassName(app, SplashActivity.class.getName())
        .putExtra("KEY_SHORTCUT_TARGET_SCREEN", "Split")).setup();
    Intent next = null;
    // Polls at most 150 rounds, each advancing the main looper by 100 ms and sleeping 10 ms of
    // real time so off-thread work can post back, and stops at the first started activity.
    for (int i = 0; i < 150 && next == null; i++) {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      Thread.sleep(10);
      next = shadowOf(app).getNextStartedActivity();
    }
    assertNotNull(next);
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    // The home is built from the very intent the splash started, so whatever the splash put on it
    // reaches MainActivity unchanged.
    MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    waitForScreen(home, SplitHostFragment.class);
  }

  // Each shortcut name opens its tool: Merge, Image to PDF, and the document scanner (asked of the
  // system's scanner, which marks the app's return from it as no ordinary resume).
  @Test public void eachShortcutNameOpensItsTool() throws Exception {
    waitForScreen(home("Merge"), MergeHostFragment.class);
    waitForScreen(home("ImageToPdf"), ImageToPdfHostFragment.class);
    // Cleared first, so the wait below passes only once the scanner path sets it again; a true
    // left from earlier would pass at once.
    BaseApp.ready = false;
    home("ScanDocument");
    waitFor(() -> BaseApp.ready);
  }

  /**
   * Builds MainActivity directly with an explicit intent carrying the shortcut name, and returns
   * it after setup without waiting for any screen.
   */
  private MainActivity home(String target) {
    return Robolectric.buildActivity(MainActivity.class,
        new Intent(app, MainActivity.class).putExtra("KEY_SHORTCUT_TARGET_SCREEN", target)).setup().get();
  }
}

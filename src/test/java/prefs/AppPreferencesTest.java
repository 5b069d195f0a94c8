/*
 * Checks AppPreferences on a fresh app: a new install reports first open and not premium, and the
 * ad-clicked flag written through its property delegate with PROPERTIES[16] can be read back
 * through a second instance's delegate and is cleared by setAdClicked(false).
 */
package prefs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test public void freshInstallIsFirstOpenAndUnpaid() {
    AppPreferences prefs = new AppPreferences(app);
    assertTrue(prefs.isFirstOpen());
    assertFalse(prefs.isPremium());
  }

  // The ad observer reads the ad-clicked flag through PROPERTIES[16]; the app start clears it.
  @Test public void startClearsTheAdClickedFlagThatJavaCallersRead() {
    AppPreferences prefs = new AppPreferences(app);
    prefs.adClickedFlag.setValue(prefs, AppPreferences.PROPERTIES[16], true);
    // A second AppPreferences instance's delegate reads true, so the value is not held only by the
    // first object.
    assertTrue(new AppPreferences(app).adClickedFlag.getValue(prefs, AppPreferences.PROPERTIES[16]));
    prefs.setAdClicked(false);
    assertFalse(prefs.adClickedFlag.getValue(prefs, AppPreferences.PROPERTIES[16]));
  }
}

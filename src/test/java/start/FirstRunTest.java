/*
 * Runs a first start with StartApp.run, which returns the opened activities in order, and checks
 * that the splash comes first and a language screen second.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstRunTest {
  // A first run starts at the splash and, once its countdown ends with no ad to show, goes on to
  // the language screen.
  @Test public void firstRunGoesFromTheSplashToTheLanguageScreen() throws Exception {
    List<StartApp.Screen> screens = StartApp.run(null, 15);
    assertEquals("com.elnetra.featurefirst.splash.SplashActivity", screens.get(0).activity);
    // The failure message prints the whole list of screens reached.
    assertTrue(screens.toString(), screens.size() > 1);
    assertTrue(screens.get(1).activity, screens.get(1).activity.startsWith("com.elnetra.featurefirst.language"));
  }
}

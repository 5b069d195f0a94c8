package app.resid;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceNumbersTest {
  // The holder classes keep the numbers of the shrunk build: public.xml must pin each to its name.
  @Test public void holderNumberLoadsTheNamedResource() {
    assertEquals(com.artifex.sonui.R.string.app_name, StringResources.app_name);
    assertEquals(RuntimeEnvironment.getApplication().getString(com.artifex.sonui.R.string.app_name),
        RuntimeEnvironment.getApplication().getString(StringResources.app_name));
  }
}

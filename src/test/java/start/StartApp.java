/*
 * Drives the app under Robolectric from process start through the screens it reaches. run turns an
 * optional file into a VIEW intent typed from its extension. runWith readies the emulated device
 * (shared storage, the uid's package, every manifest content provider, and for a document a
 * returning user's settings), then has launch resolve the intent and set up the first activity. It
 * then moves the main looper on in 100 ms steps, following each explicit start, and capture
 * records every screen reached as texts plus a numbered PNG.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command: starts the app as Android does (the manifest's Application, then its launcher
 * activity, or with -Dopen=FILE a VIEW intent for that file as another app sends it), lets time pass
 * and, for each screen it reaches, prints the activity, its visible texts and the path of a PNG of
 * its window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  /** Seconds to let pass; -Dseconds=N sets it. */
  static final int SECONDS = Integer.getInteger("seconds", 20);

  /**
   * An unset or empty open property takes the launcher path. SECONDS was read when the class
   * loaded, so -Dseconds has to be given to the test JVM itself.
   */
  @Test public void start() throws Exception {
    String open = System.getProperty("open");
    for (Screen s : run(open == null || open.isEmpty() ? null : new File(open), SECONDS)) {
      System.out.println("== " + s.activity + "\n   texts: " + s.texts + "\n   png: " + s.png);
    }
  }

  /**
   * One screen reached: the activity's full class name, its shown texts in view-tree order with
   * repeats kept, and the PNG's absolute path. The list is kept as passed, without a copy.
   */
  public static final class Screen {
    public final String activity;
    public final List<String> texts;
    public final String png;

    Screen(String activity, List<String> texts, String png) {
      this.activity = activity;
      this.texts = texts;
      this.png = png;
    }
  }

  /** Runs the app from its start for the given time and returns the screens in the order shown. */
  public static List<Screen> run(File file, int seconds) throws Exception {
    Intent document = null;
    if (file != null) {
      // Only the file's name is read, so the file need not exist. An extension that MimeTypeMap
      // does not map leaves type null, and the untyped intent then matches only filters that name
      // no type.
      String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
      String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
      document = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type);
    }
    return runWith(document, seconds);
  }

  /** As above, for a VIEW intent another app sends (null: the launcher). */
  public static List<Screen> runWith(Intent document, int seconds) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // As on a device: shared storage, and the app's uid names its package (storage access checks ask
    // for both).
    org.robolectric.shadows.ShadowEnvironment.addExternalDir("storage");
    shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
    // The manifest's content providers are made at the process start, before any activity (the
    // startup provider starts the process lifecycle that the ads wait for).
    // Each is made from its manifest entry (the FileProvider checks that it grants uri permissions).
    for (android.content.pm.ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS | android.content.pm.PackageManager.GET_META_DATA).providers) {
      // create(provider) hands the provider its manifest ProviderInfo, with its authority and
      // meta-data. Every provider class must load from the test classpath, or Class.forName throws
      // before any activity starts.
      Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
    }
    // A document intent is used as passed, and launch later sets its class name, so the caller's
    // Intent object is changed.
    Intent intent = document;
    if (document == null) {
      intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    } else {
      // As for a returning user (language chosen, first open over), so the splash goes on to home.
      // AppCompat's one-time copy of its stored locales to the system is done by then (it marks
      // that by enabling its holder service); otherwise it would clear the language set here.
      app.getPackageManager().setComponentEnabledSetting(new android.content.ComponentName(app, androidx.appcompat.app.AppLocalesMetadataHolderService.class),
          android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED, android.content.pm.PackageManager.DONT_KILL_APP);
      app.getSystemService(android.app.LocaleManager.class).setApplicationLocales(android.os.LocaleList.forLanguageTags("en"));
      new prefs.AppPreferences(app).setFirstOpen(false);
    }
    List<Screen> screens = new ArrayList<>();
    Activity current = launch(app, intent);
    if (current == null) {
      // Android offers the app only for the types its manifest names.
      System.out.println("No activity of the app answers " + intent);
      return screens;
    }
    // The index is screens.size() before the add, so PNG names count 00, 01, 02 in the order
    // screens are reached.
    screens.add(capture(current, screens.size()));
    // The default 20 seconds makes 200 steps. A task posted 3000 ms ahead runs in the step that
    // takes the clock to that time, the 30th if nothing else moved it. Zero or negative seconds
    // skip the loop, leaving only the first screen.
    for (int ms = 0; ms < seconds * 1000; ms += 100) {
      ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
      // One started intent is taken per step, the application's before the current activity's, so
      // several starts queued together are followed one per step.
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next == null) next = shadowOf(current).getNextStartedActivity();
      // Implicit intents with no component set are taken from the queue and dropped.
      if (next != null && next.getComponent() != null) {
        // The earlier activity is not paused, stopped or finished here. From now on only the new
        // one's starts are looked for, and an activity that finishes without starting another
        // stays current.
        current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        screens.add(capture(current, screens.size()));
      }
    }
    return screens;
  }

  /**
   * Takes the first activity the package manager lists for the intent. Setting its class name
   * makes the intent explicit, so the activity's getIntent carries its own component.
   */
  private static Activity launch(Application app, Intent intent) throws Exception {
    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
    if (found.isEmpty()) return null;
    Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
    intent.setClassName(app, cls.getName());
    return Robolectric.buildActivity(cls, intent).setup().get();
  }

  /**
   * Each round gives background threads 100 ms of wall time, then runs the main-looper tasks
   * already due. idleMainLooper does not advance the looper's clock, so delayed tasks wait for the
   * loop in runWith.
   */
  private static Screen capture(Activity activity, int index) throws Exception {
    // Images decode on background threads and land through the main looper: let them arrive.
    for (int i = 0; i < 10; i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
    // Dialogs and popups have windows of their own, so they appear in neither the texts nor the
    // PNG.
    View root = activity.getWindow().getDecorView();
    List<String> texts = new ArrayList<>();
    collectTexts(root, texts);
    File dir = new File("target/start");
    dir.mkdirs();
    // For example, a third screen shown by an activity named HomeActivity is written to
    // target/start/02-HomeActivity.png, relative to the working directory. A later run overwrites
    // a file of the same name.
    File png = new File(dir, String.format("%02d-%s.png", index, activity.getClass().getSimpleName()));
    // A root not yet laid out has width or height 0, and createBitmap throws on a zero size, so
    // 1080 by 1920 is used then.
    int w = root.getWidth() > 0 ? root.getWidth() : 1080;
    int h = root.getHeight() > 0 ? root.getHeight() : 1920;
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    // Real pixels come from the class's NATIVE graphics mode. PNG is lossless, so the quality of
    // 100 below has no effect.
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return new Screen(activity.getClass().getName(), texts, png.getAbsolutePath());
  }

  /**
   * isShown is false for a view that is not VISIBLE, has a hidden ancestor or is not attached to a
   * window, so each such subtree is skipped whole. Buttons and EditTexts are TextViews and count,
   * empty text is dropped, and a hint alone is never collected.
   */
  private static void collectTexts(View view, List<String> texts) {
    if (!view.isShown()) return;
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) texts.add(text.toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
    }
  }
}

/*
 * Exercises the home document list under Robolectric against fake shared storage. Setup writes
 * three files with fixed modified times and grants all-files access through the app-ops shadow. It
 * also registers MediaStoreDocuments for the media authority: the office files come back from a
 * media query, while the PDF is found by walking storage. Tests read the list back from the screen
 * by collecting visible name_text views, find a row by its name, and reach row actions through its
 * options sheet. All waiting is polling: idle() sleeps briefly and advances the main looper, and
 * waitFor and waitForNames repeat that up to 100 times.
 */
package com.elnetra.featuremain.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.ToolScreens.sheetView;
import static app.ToolScreens.waitForScreen;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.elnetra.featuremain.R;
import androidx.fragment.app.DialogFragment;
import app.ToolScreens;
import app.action.MainHostFragment;
import app.filesort.FileLoaderManager;
import androidx.fragment.app.Fragment;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The home's document list on a device's shared storage, started as the splash starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeListTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The shared storage directory, set in setup; document() and the file assertions resolve their
   * paths against it.
   */
  private File root;

  @Before public void sharedStorage() throws Exception {
    // Shared storage with all-files access, as the system settings screen grants it.
    ShadowEnvironment.addExternalDir("storage");
    // Ties this process's uid to the app's package, the same uid and package pair the app-ops mode
    // below is set for.
    shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
    shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage", Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    root = Environment.getExternalStorageDirectory();
    // The PDF on the storage root is found by the storage scan, the office documents in Documents
    // by the media store.
    document("report.pdf", 1_000_000L);
    document("Documents/notes.docx", 2_000_000L);
    document("Documents/sheet.xlsx", 3_000_000L);
    // Registered under the authority media, which MediaStore URIs use, so the app's media queries
    // land in MediaStoreDocuments.
    Robolectric.setupContentProvider(MediaStoreDocuments.class, "media");
    // Taps come a while after the start: the click guards drop any in the clock's first half second.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
  }

  // The list shows every document newest first, then in the order picked in the sort sheet; the
  // Word tab only the Word document.
  @Test public void homeListsTheDocumentsByTypeAndSort() throws Exception {
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals(Arrays.asList("sheet.xlsx", "notes.docx", "report.pdf"), waitForNames(home, names -> names.size() == 3));
    home.findViewById(R.id.iv_sort).performClick();
    waitFor(() -> sheetView(home, R.id.layout_sort_a_to_z) != null);
    sheetView(home, R.id.layout_sort_a_to_z).performClick();
    sheetView(home, R.id.btn_apply).performClick();
    // A to Z by name gives notes, report, sheet. The count stays 3 while the list re-sorts, so the
    // wait keys on the first name changing.
    assertEquals(Arrays.asList("notes.docx", "report.pdf", "sheet.xlsx"), waitForNames(home, names -> names.get(0).equals("notes.docx")));
    TabLayout tabs = home.findViewById(R.id.tab_layout);
    // The tab at index 2 must be the Word tab: after selecting it, only notes.docx is left.
    tabs.getTabAt(2).select();
    assertEquals(Arrays.asList("notes.docx"), waitForNames(home, names -> names.size() == 1));
  }

  // Without all-files access the page's permission row opens the system's access screen for this
  // app; a grant made there is picked up on return and the storage scan lists the PDF.
  @Test public void aGrantMadeInTheAccessScreenFillsTheList() throws Exception {
    // Access starts ignored here, overriding the setup's grant, so the page opens without it.
    shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage", Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    View window = home.getWindow().getDecorView();
    // The row above the list, or the go-to-setting link when no document is listed.
    waitFor(() -> shown(window, R.id.layout_permission_required) != null || shown(window, R.id.tv_go_to_setting) != null);
    // shown() returns only views that are on screen, so whichever of the two is visible gets the
    // tap.
    View row = shown(window, R.id.layout_permission_required);
    (row != null ? row : shown(window, R.id.tv_go_to_setting)).performClick();
    idle();
    // The access screen is started for a result, so its intent is read from the activity shadow,
    // not the application one.
    android.content.Intent access = shadowOf(home).getNextStartedActivityForResult().intent;
    assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, access.getAction());
    assertEquals("package:" + app.getPackageName(), access.getDataString());

    // The grant is made before the result comes back, and the result is only RESULT_CANCELED. The
    // list can therefore only fill if the page checks access again on return.
    shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage", Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    shadowOf(home).receiveResult(access, android.app.Activity.RESULT_CANCELED, null);
    assertTrue(waitForNames(home, names -> names.contains("report.pdf")).contains("report.pdf"));
  }

  // Favourite and delete from the row's options sheet show in the list and are still there after
  // the app starts again.
  @Test public void favouriteAndDeleteSurviveARestart() throws Exception {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    waitForNames(controller.get(), names -> names.size() == 3);
    option(controller.get(), "report.pdf", R.id.tv_action_favorite);
    waitFor(() -> star(controller.get(), "report.pdf"));
    // shows() finds the text anywhere under the decor view, as long as that TextView is on screen.
    waitFor(() -> shows(controller.get().getWindow().getDecorView(), "Added to favourites"));
    restart(controller);
    waitForNames(controller.get(), names -> names.size() == 3);
    assertTrue(star(controller.get(), "report.pdf"));

    option(controller.get(), "notes.docx", R.id.tv_action_delete);
    waitForNames(controller.get(), names -> names.size() == 2);
    // Delete removes the file on storage, not only the list entry.
    assertFalse(new File(root, "Documents/notes.docx").exists());
    restart(controller);
    // The two files left keep newest-first order after the restart.
    assertEquals(Arrays.asList("sheet.xlsx", "report.pdf"), waitForNames(controller.get(), names -> names.size() == 2));
  }

  // A PDF's options Merge opens the merge tool with that file picked; Split opens that file's pages.
  @Test public void theOptionsMergeAndSplitOpenTheirToolWithTheFile() throws Exception {
    // report.pdf is made again at the same path by ToolScreens.pdf, so the tools get a file they
    // can read as a PDF; the list still counts 3.
    File report = ToolScreens.pdf(root, "report.pdf", null, 2);
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    waitForNames(home, names -> names.size() == 3);
    option(home, "report.pdf", R.id.tv_action_merge_pdf);
    app.dialog.MergeOptionsSheet picker = waitForScreen(home, app.dialog.MergeOptionsSheet.class);
    TextView select = picker.requireView().findViewById(R.id.tv_select);
    // Selected (1) shows the merge picker starts with this one file already picked.
    waitFor(() -> select.getText().toString().equals("Selected (1)"));
    // Split is reached from a second home, so the merge sheet on the first never has to be closed.
    MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
    waitForNames(again, names -> names.size() == 3);
    option(again, "report.pdf", R.id.tv_action_split_pdf);
    assertEquals(report.getPath(), waitForScreen(again, split.page.SplitPageFragment.class).getPdfFile().filePath);
  }

  // Tapping a row opens the viewer on that document once the ad before it is over (none comes),
  // and so does each later tap.
  @Test public void tappingARowOpensTheViewer() throws Exception {
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    waitForNames(home, names -> names.size() == 3);
    for (int tap = 0; tap < 3; tap++) {
      // Each round first advances the clock by a second so the click guard, which drops taps too
      // soon after the last one, lets this tap through.
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
      row(home, "report.pdf").performClick();
      android.content.Intent viewer = null;
      // Polls up to 50 times for a started activity; if none comes, viewer stays null and the
      // assertion below cannot pass.
      for (int i = 0; i < 50 && viewer == null; i++) {
        idle();
        viewer = shadowOf(app).getNextStartedActivity();
      }
      // Only the path of the data is compared, whatever the URI scheme.
      assertEquals(new File(root, "report.pdf").getPath(), viewer.getData().getPath());
    }
  }

  // Tapping a Word document opens it in the Office reader.
  @Test public void tappingAnOfficeRowOpensTheReader() throws Exception {
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    waitForNames(home, names -> names.size() == 3);
    row(home, "notes.docx").performClick();
    android.content.Intent reader = null;
    for (int i = 0; i < 50 && reader == null; i++) {
      idle();
      reader = shadowOf(app).getNextStartedActivity();
    }
    assertEquals(com.artifex.sonui.editor.OfficeReaderActivity.class.getName(), reader.getComponent().getClassName());
    assertEquals(new File(root, "Documents/notes.docx").getPath(), reader.getData().getPath());
  }

  /** A new start: the list held in memory is gone, what comes back is read from storage and the database. */
  private static void restart(ActivityController<MainActivity> controller) throws Exception {
    for (Fragment host : controller.get().getSupportFragmentManager().getFragments()) {
      if (host instanceof MainHostFragment) {
        FileLoaderManager loader = ((MainHostFragment) host).fileLoaderManager;
        // The lambda passes the continuation c as the suspend function's last argument, and
        // runBlocking waits for it on this thread.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> loader.filterFiles(Collections.emptyList(), false, c));
      }
    }
    controller.recreate();
  }

  /**
   * Writes the path's text as content, so no file is empty; mkdirs creates Documents first for the
   * nested paths.
   */
  private void document(String path, long modified) throws Exception {
    File file = new File(root, path);
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(path.getBytes());
    }
    // Set after the stream is closed, because writing would otherwise change the modified time
    // again.
    file.setLastModified(modified);
  }

  /**
   * Taps the row's menu button, waits until the options sheet shows the action's view, then taps
   * it.
   */
  private static void option(MainActivity home, String name, int action) throws Exception {
    row(home, name).findViewById(R.id.menu_button).performClick();
    waitFor(() -> sheetView(home, action) != null);
    sheetView(home, action).performClick();
  }

  /**
   * Depth-first over the tree. A TextView with exactly this text answers with its own isShown(),
   * and a hidden match returns false so the search goes on in its siblings.
   */
  private static boolean shows(View view, String text) {
    if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view.isShown();
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
      }
    }
    return false;
  }

  /** The view of [id] that is on screen under [view], or null. */
  private static View shown(View view, int id) {
    // A view that is hidden or has no visible area cuts off its whole subtree, so an id under a
    // hidden parent is never found.
    if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return null;
    if (view.getId() == id) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = shown(((ViewGroup) view).getChildAt(i), id);
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * Starred means the row's favorite_button is VISIBLE; both GONE and INVISIBLE read as not
   * starred.
   */
  private static boolean star(MainActivity home, String name) {
    return row(home, name).findViewById(R.id.favorite_button).getVisibility() == View.VISIBLE;
  }

  /**
   * Takes the first on-screen name_text with exactly this text, in tree order, and throws
   * AssertionError when none is visible.
   */
  private static ViewGroup row(MainActivity home, String name) {
    List<TextView> names = new ArrayList<>();
    collectNames(home.getWindow().getDecorView(), names);
    for (TextView t : names) {
      if (t.getText().toString().equals(name)) return rowOf(t);
    }
    throw new AssertionError(name + " not listed");
  }

  /**
   * Climbs from the name until the parent holds a menu_button and returns that parent as the row.
   * For example, a name inside a LinearLayout inside the row gives the row, since the
   * LinearLayout's parent holds the button.
   */
  private static ViewGroup rowOf(View nameText) {
    View v = nameText;
    while (((View) v.getParent()).findViewById(R.id.menu_button) == null) v = (View) v.getParent();
    return (ViewGroup) v.getParent();
  }

  /** The names in the list page on screen, top to bottom, once [done] holds for them. */
  private static List<String> waitForNames(MainActivity home, Predicate<List<String>> done) throws Exception {
    List<String> names = new ArrayList<>();
    for (int i = 0; i < 100; i++) {
      idle();
      List<TextView> views = new ArrayList<>();
      collectNames(home.getWindow().getDecorView(), views);
      names.clear();
      for (TextView t : views) names.add(t.getText().toString());
      if (done.test(names)) return names;
    }
    return names;
  }

  private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
    // Up to 100 idles, about 5 s of real sleep, then asserts, so a timeout fails here rather than
    // in the caller.
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) idle();
    assertTrue(done.getAsBoolean());
  }

  private static void idle() throws Exception {
    // The real sleep gives background threads time to post; the looper then runs what they posted
    // plus 100 ms of delayed main-thread work.
    Thread.sleep(50);
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
  }

  /**
   * Uses the same visibility cut as shown(), and collects in tree order, which waitForNames
   * reports as top to bottom.
   */
  private static void collectNames(View view, List<TextView> names) {
    if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
    if (view.getId() == R.id.name_text) names.add((TextView) view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectNames(((ViewGroup) view).getChildAt(i), names);
    }
  }

  /** The system media store as the home asks it: the office documents under Documents. */
  public static class MediaStoreDocuments extends ContentProvider {
    @Override public boolean onCreate() { return true; }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      // The cursor's columns are the caller's projection, and MatrixCursor rejects a row whose
      // length differs. The projection must therefore have five columns, matching id, name, path,
      // size and modified time.
      MatrixCursor cursor = new MatrixCursor(projection);
      // listFiles gives null when Documents is missing, which yields an empty cursor.
      File[] files = new File(Environment.getExternalStorageDirectory(), "Documents").listFiles();
      for (File f : files == null ? new File[0] : files) {
        // Only .docx and .xlsx names match, so report.pdf never comes from here. The id is the
        // File's hashCode, and the modified time is turned into seconds: 3,000,000 ms gives 3000.
        if (f.getName().matches(".*\\.(docx|xlsx)")) cursor.addRow(new Object[] {f.hashCode(), f.getName(), f.getPath(), f.length(), f.lastModified() / 1000});
      }
      return cursor;
    }

    /**
     * The other operations do nothing: insert and getType return null, and delete and update
     * return 0.
     */
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
  }
}

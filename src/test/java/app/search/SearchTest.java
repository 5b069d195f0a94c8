/*
 * Opens MainActivity over two files written at the root of external storage, then drives
 * SearchFragment. The test types queries, checks the listed names and their highlight, submits,
 * leaves the search and reopens it to read the history. searchOpen and searchScreen find the
 * fragment among the children of the activity's fragments. texts collects, depth first, the text
 * of every shown view with a given id. The local idle alternates short real sleeps with advancing
 * the main looper, so work finishing on other threads and delayed main-thread tasks both get a
 * turn.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Environment;
import android.os.Process;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.elnetra.featuremain.R;
import com.elnetra.featuremain.ui.main.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Search, opened from the home screen over the documents on shared storage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {
  private final Application app = RuntimeEnvironment.getApplication();

  // A query without accents finds the name with them, an accented query the same name, the match
  // highlighted; a search goes into the history, which the search shows on an empty query when it
  // opens again.
  @Test public void searchMatchesWithAndWithoutAccentsAndKeepsHistory() throws Exception {
    ShadowEnvironment.addExternalDir("storage");
    // The package is tied to the test's uid and the all-files-access app op is allowed, so the app
    // sees that access as granted.
    shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
    shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage", Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    for (String name : new String[] {"Résumé 2024.pdf", "notes.pdf"}) {
      try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), name))) {
        // Each file holds only its own name as bytes, since the search works on names.
        out.write(name.getBytes());
      }
    }
    // Taps come a while after the start: the click guards drop any in the clock's first half second.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Up to 100 rounds, until both documents are listed on the home screen.
    for (int i = 0; i < 100 && texts(home.getWindow().getDecorView(), R.id.name_text).size() < 2; i++) idle();
    home.findViewById(R.id.iv_search).performClick();
    idle();
    View search = searchScreen(home);
    EditText query = search.findViewById(R.id.ed_search);

    query.setText("resume");
    idle();
    // The plain query matches only the accented name, and notes.pdf is left out.
    assertEquals(Arrays.asList("Résumé 2024.pdf"), texts(search, R.id.name_text));
    TextView name = search.findViewById(R.id.name_text);
    BackgroundColorSpan[] spans = ((Spanned) name.getText()).getSpans(0, name.length(), BackgroundColorSpan.class);
    assertEquals(0, ((Spanned) name.getText()).getSpanStart(spans[0]));
    // The highlight covers characters 0 to 6, the six letters of "Résumé", so plain letters are
    // matched to accented ones one for one.
    assertEquals(6, ((Spanned) name.getText()).getSpanEnd(spans[0]));

    query.setText("RÉSUMÉ");
    idle();
    assertEquals(Arrays.asList("Résumé 2024.pdf"), texts(search, R.id.name_text));
    // Only this submitted query is expected in the history later; the typed "resume" was never
    // submitted.
    query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    idle();
    // Back on the home, the search opens again on an empty query with the history.
    search.findViewById(R.id.iv_back).performClick();
    // Idles until the search fragment is gone, up to 50 rounds.
    for (int i = 0; i < 50 && searchOpen(home); i++) idle();
    home.findViewById(R.id.iv_search).performClick();
    // Keeps idling while the search is not yet open or its history is still empty.
    for (int i = 0; i < 50 && (!searchOpen(home) || texts(searchScreen(home), R.id.tv_content).isEmpty()); i++) idle();
    // The history keeps the query exactly as typed, capitals and accents included.
    assertEquals(Arrays.asList("RÉSUMÉ"), texts(searchScreen(home), R.id.tv_content));
  }

  private static void idle() throws Exception {
    for (int i = 0; i < 5; i++) {
      // Each round sleeps 20 ms of real time and moves the looper's clock 100 ms, so one call
      // advances the clock about 500 ms.
      Thread.sleep(20);
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
  }

  private static boolean searchOpen(MainActivity home) {
    for (Fragment host : home.getSupportFragmentManager().getFragments()) {
      // The search is looked for only one level down, as a child of a top-level fragment.
      for (Fragment f : host.getChildFragmentManager().getFragments()) {
        if (f instanceof SearchFragment && f.isAdded()) return true;
      }
    }
    return false;
  }

  private static View searchScreen(MainActivity home) {
    for (Fragment host : home.getSupportFragmentManager().getFragments()) {
      for (Fragment f : host.getChildFragmentManager().getFragments()) {
        // Unlike searchOpen, this does not check isAdded and returns the first match.
        if (f instanceof SearchFragment) return f.requireView();
      }
    }
    throw new AssertionError("search did not open");
  }

  private static List<String> texts(View root, int id) {
    List<String> texts = new ArrayList<>();
    collect(root, id, texts);
    return texts;
  }

  private static void collect(View view, int id, List<String> texts) {
    // A view that is not shown is skipped together with all of its children.
    if (!view.isShown()) return;
    // Any view with this id is cast to TextView, so a view of another type would throw.
    if (view.getId() == id) texts.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, texts);
    }
  }
}

/*
 * Robolectric helpers for the PDF tool tests. sharedStorage must run first: it grants storage and
 * optionally network, sets up PDFBox and the media provider, and resets the shared click guard.
 * pdf and image write fixture files, and pageTexts reads results back. UI helpers find views by
 * text and tap after a second of looper time, so the 500 ms click guards accept the tap. They poll
 * with waitFor, which alternates real sleeps with looper time so background and main-thread work
 * both progress.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.chooseimage.ChooseImageFragment;
import com.elnetra.featuremain.R;
import com.elnetra.featuremain.ui.main.HomeListTest;
import com.elnetra.featuremain.ui.main.MainActivity;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import mediapicker.adapter.ImageSelectAdapter;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import views.ViewUtils;

/** What the PDF tool tests (merge, split, lock) do on screen and read from the files they make. */
public final class ToolScreens {
  private ToolScreens() {}

  /**
   * Shared storage with all-files access, as the system settings screen grants it, and the media
   * store's documents; [online] also gives the network (the home shows its tools row only then).
   * Taps come a while after: the click guards drop any in the clock's first half second.
   */
  public static File sharedStorage(Application app, boolean online) {
    // The default media store is HomeListTest.MediaStoreDocuments.
    return sharedStorage(app, online, HomeListTest.MediaStoreDocuments.class);
  }

  /** The same, with [mediaStore] as the device's media store. */
  public static File sharedStorage(Application app, boolean online, Class<? extends ContentProvider> mediaStore) {
    ShadowEnvironment.addExternalDir("storage");
    // Maps this process's uid to the app's package, the pair that the app-ops mode below is keyed
    // by.
    shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
    // MODE_ALLOWED for manage_external_storage is what all-files access from settings amounts to.
    shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage", Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    if (online) {
      ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
      NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
      shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
      // The active network then reports internet capability; offline setups leave it without one.
      shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }
    // PDFBox on Android needs this before pdf() or pageTexts() load a document or font.
    PDFBoxResourceLoader.init(app);
    // Registered under the authority media, which MediaStore uris use, so inserts from image()
    // reach it.
    Robolectric.setupContentProvider(mediaStore, "media");
    // The click guard's last time is static and outlives a test, whose clock starts again.
    ViewUtils.lastClickTime = 0L;
    // Moves the looper clock one second on: a fresh clock sits below 500 ms, where both click
    // guards would drop the first tap.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    return Environment.getExternalStorageDirectory();
  }

  /** Writes [name] to [dir]: [pages] pages, each saying "name n"; [password] protects it if given. */
  public static File pdf(File dir, String name, String password, int pages) throws Exception {
    String[] texts = new String[pages];
    // Example: name "a.pdf" with 2 pages gives "a 1" and "a 2".
    for (int n = 1; n <= pages; n++) texts[n - 1] = name.replace(".pdf", "") + " " + n;
    return pdf(dir, name, password, texts);
  }

  /** Writes [name] to [dir], a page saying each of [texts]; [password] protects it if given. */
  public static File pdf(File dir, String name, String password, String... texts) throws Exception {
    File file = new File(dir, name);
    try (PDDocument doc = new PDDocument()) {
      for (String text : texts) {
        PDPage page = new PDPage();
        doc.addPage(page);
        // Each content stream is closed before the next page or the save.
        try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
          content.beginText();
          content.setFont(PDType1Font.HELVETICA, 14);
          // The offset is 72, 700 points from the lower-left corner: an inch in from the left,
          // near the top of the default letter page.
          content.newLineAtOffset(72, 700);
          content.showText(text);
          content.endText();
        }
      }
      // password becomes the user password and the owner password is fixed; null saves an
      // unprotected file.
      if (password != null) doc.protect(new StandardProtectionPolicy("owner", password, new AccessPermission()));
      // Saving after protect is what writes the encryption.
      doc.save(file);
    }
    return file;
  }

  /** The text of each page of [pdf], which opens without a password. */
  public static List<String> pageTexts(File pdf) throws Exception {
    List<String> texts = new ArrayList<>();
    try (PDDocument doc = PDDocument.load(pdf)) {
      PDFTextStripper stripper = new PDFTextStripper();
      // Setting start and end page to the same n extracts one page, so the list index is n - 1.
      for (int n = 1; n <= doc.getNumberOfPages(); n++) {
        stripper.setStartPage(n);
        stripper.setEndPage(n);
        // trim drops the line break the stripper adds.
        texts.add(stripper.getText(doc).trim());
      }
    }
    return texts;
  }

  /** A click as a tap comes: a while after the last one, which the click guards ask for. */
  public static void click(View view) throws Exception {
    // One second before the tap clears both 500 ms guards, whatever the last click time was.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    // A null view, e.g. from a failed lookup, fails the test here.
    assertNotNull(view);
    view.performClick();
    idle();
  }

  /** The file list's row whose name is [name], or null. */
  public static View row(View list, String name) {
    // Matches a name_text view by exact text, depth first; the first match wins.
    if (list.getId() == R.id.name_text && ((TextView) list).getText().toString().equals(name)) {
      // Walks up until the parent's subtree holds a menu_button; that parent is the row holding
      // both the name and the menu.
      View v = list;
      while (((View) v.getParent()).findViewById(R.id.menu_button) == null) v = (View) v.getParent();
      return (View) v.getParent();
    }
    if (list instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
        View found = row(((ViewGroup) list).getChildAt(i), name);
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * Returns the item view of a RecyclerView that holds a tv_label with exactly [label]: the match
   * is walked up to the ancestor whose parent is the RecyclerView. Depth first, the first match
   * wins, and the result is null when there is none.
   */
  public static View labelled(View view, String label) {
    if (view instanceof TextView && view.getId() == R.id.tv_label && ((TextView) view).getText().toString().equals(label)) {
      View v = view;
      while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
      return v;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = labelled(((ViewGroup) view).getChildAt(i), label);
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * The home, then the tool [label] from its tools row (shown while online), once [host], the
   * tool's flow, is open: one tap, one flow.
   */
  public static MainActivity openTool(String label, Class<? extends Fragment> host) throws Exception {
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    RecyclerView tools = home.findViewById(R.id.rv_tools);
    // Waits for exactly four tools, so a row with a different count fails the wait.
    waitFor(() -> tools.getAdapter() != null && tools.getAdapter().getItemCount() == 4);
    View tool = null;
    // Each round scrolls to the last item and idles so off-screen items get bound. After up to 100
    // rounds, a tool still missing fails in click.
    for (int i = 0; i < 100 && tool == null; i++) {
      tools.scrollToPosition(tools.getAdapter().getItemCount() - 1);
      idle();
      tool = labelled(tools, label);
    }
    click(tool);
    waitFor(() -> shown(home, host) != null);
    List<Fragment> hosts = new ArrayList<>();
    collect(home.getSupportFragmentManager().getFragments(), host, hosts);
    // Exactly one shown host proves that the single tap opened one flow, not a duplicate.
    assertEquals(1, hosts.size());
    return home;
  }

  /** The shown screen of [type] in the activity, once one has its view. */
  public static <T extends Fragment> T waitForScreen(FragmentActivity home, Class<T> type) throws Exception {
    waitFor(() -> shown(home, type) != null);
    return shown(home, type);
  }

  /** The last shown screen of [type] in the activity, or null. */
  public static <T extends Fragment> T shown(FragmentActivity home, Class<T> type) {
    List<T> found = new ArrayList<>();
    collect(home.getSupportFragmentManager().getFragments(), type, found);
    // Last in depth-first order, so a nested child screen wins over its parent of the same type.
    return found.isEmpty() ? null : found.get(found.size() - 1);
  }

  public static <T extends Fragment> void collect(List<Fragment> fragments, Class<? extends T> type, List<T> found) {
    for (Fragment f : fragments) {
      // Fragments not added are skipped along with their children.
      if (!f.isAdded()) continue;
      // Only resumed, unhidden fragments with a view count; children are scanned even when the
      // parent matches.
      if (type.isInstance(f) && f.getView() != null && f.isResumed() && !f.isHidden()) found.add(type.cast(f));
      collect(f.getChildFragmentManager().getFragments(), type, found);
    }
  }

  /** The view [id] in a sheet (a dialog fragment) that is open over the activity, or null. */
  public static View sheetView(FragmentActivity home, int id) {
    return sheetView(home.getSupportFragmentManager().getFragments(), id);
  }

  private static View sheetView(List<Fragment> fragments, int id) {
    for (Fragment f : fragments) {
      // getDialog is null until the dialog is created, so a sheet not yet shown is passed over.
      if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
        View v = ((DialogFragment) f).getDialog().findViewById(id);
        if (v != null) return v;
      }
      // Nested sheets are searched in the child managers of added fragments; the first hit in list
      // order wins.
      View v = f.isAdded() ? sheetView(f.getChildFragmentManager().getFragments(), id) : null;
      if (v != null) return v;
    }
    return null;
  }

  /**
   * A [width] x [height] PNG of [color] in [root]'s Pictures; with [minutesOld] set, also in the
   * MediaStore, modified that many minutes ago.
   */
  public static File image(Application app, File root, String name, int width, int height, int color, Integer minutesOld) throws Exception {
    File dir = new File(root, Environment.DIRECTORY_PICTURES);
    dir.mkdirs();
    File file = new File(dir, name);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // With minutesOld null, the image exists only on disk, not in the media store.
    if (minutesOld != null) {
      ContentValues row = new ContentValues();
      row.put(MediaStore.Images.Media.DATA, file.getPath());
      // The bucket id is the hash of the folder path string, and its display name is the folder
      // name.
      row.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(dir.getPath().hashCode()));
      row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, dir.getName());
      row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
      // DATE_MODIFIED is in seconds: with minutesOld 5 it is now / 1000 - 300.
      row.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000 - minutesOld * 60);
      // Goes to the provider set up in sharedStorage, so that must run first.
      app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }
    return file;
  }

  /** Taps the album picker's image [name], and waits for the selection to take it in. */
  public static void pick(ChooseImageFragment<?, ?> picker, String name) throws Exception {
    // Waits for the adapter to exist and list at least one image.
    waitFor(() -> picker.getImageAdapter() != null && picker.getImageAdapter().getItemCount() > 0);
    ImageSelectAdapter adapter = picker.getImageAdapter();
    int before = adapter.getSelectedImages().size();
    int position = -1;
    for (int i = 0; i < adapter.getItemCount(); i++) {
      // The last item whose path ends in "/" + name wins; the slash keeps "cat.png" from matching
      // "bigcat.png". With no match, position stays -1 and the wait below fails.
      if (adapter.getItem(i).getPath().endsWith("/" + name)) position = i;
    }
    RecyclerView grid = picker.requireView().findViewById(R.id.rv_album_image);
    // A final copy is needed because the lambdas below may only capture effectively final locals.
    int at = position;
    // Waits until the grid has bound a holder at that position, i.e. the item is laid out.
    waitFor(() -> grid.findViewHolderForAdapterPosition(at) != null);
    click(grid.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.iv_image));
    // Done when the selection has grown by exactly one.
    waitFor(() -> adapter.getSelectedImages().size() == before + 1);
  }

  public static void waitFor(BooleanSupplier done) throws Exception {
    // Up to 200 rounds of idle; the condition is read once more so the assert reports the final
    // state.
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) idle();
    assertTrue(done.getAsBoolean());
  }

  public static void idle() throws Exception {
    // The real sleep lets background threads progress, then 100 ms of main looper time runs posted
    // work. So waitFor's limit is about 10 s of real time and 20 s of looper time.
    Thread.sleep(50);
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
  }
}

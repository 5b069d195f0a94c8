package com.elnetra.featuremain.ui.pdfview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.artifex.mupdfdemo.pageview.MuPDFPageView;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import app.ToolScreens;
import app.filemanager.ui.ActionBottomSheet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import com.artifex.mupdfdemo.task.SearchTaskResult;
import com.elnetra.featuremain.R;
import com.elnetra.featuremain.filemanager.domain.PdfFile;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The viewer on PDFs made for the run, opened as the home list opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfViewerTest {
  private final Application app = RuntimeEnvironment.getApplication();

  // The pages are listed and a search finds the word on the page that has it; a word that no page
  // has shows the no-result label.
  @Test public void opensAndSearches() throws Exception {
    File pdf = makePdf("book.pdf", null, "first page", "the needle is here", "third page");
    PdfViewerActivity viewer = open(pdf);
    assertEquals(3, viewer.getViewModel().getPageCount());
    assertEquals(3, ((RecyclerView) viewer.findViewById(R.id.rvPDF)).getAdapter().getItemCount());
    EditText search = viewer.findViewById(R.id.edtSearch);
    search.setText("needle");
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    idle(2);
    assertNotNull(SearchTaskResult.get());
    assertEquals(1, SearchTaskResult.get().keyPositionSelect);
    assertEquals("2 / 3", ((TextView) viewer.findViewById(R.id.tvPageIndex)).getText().toString());
    search.setText("haystack");
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    View noResult = viewer.findViewById(R.id.tvSearchNoResult);
    ToolScreens.waitFor(() -> noResult.getVisibility() == View.VISIBLE);
  }

  // A protected PDF asks for its password: a wrong one is refused and the sheet stays, the right
  // one shows the pages.
  @Test public void aProtectedPdfOpensOnlyWithItsPassword() throws Exception {
    PdfViewerActivity viewer = open(makePdf("locked.pdf", "secret", "hidden text", "more"));
    DialogFragment sheet = (DialogFragment) viewer.getSupportFragmentManager().findFragmentByTag("INPUT_PASSWORD");
    enter(sheet, "wrong");
    TextView error = sheet.getDialog().findViewById(R.id.tv_error);
    assertEquals(View.VISIBLE, error.getVisibility());
    assertNull(((RecyclerView) viewer.findViewById(R.id.rvPDF)).getAdapter());
    enter(sheet, "secret");
    assertEquals(2, viewer.getViewModel().getPageCount());
    assertEquals(2, ((RecyclerView) viewer.findViewById(R.id.rvPDF)).getAdapter().getItemCount());
  }

  // Go to page from the options sheet: OK stays off while the field is empty, a number past the
  // last page shows the error and the sheet stays; a page in range is scrolled to and shown in the
  // page label, the last page too, which can't scroll to the top.
  @Test public void goesToAPageFromTheOptions() throws Exception {
    PdfViewerActivity viewer = open(makePdf("four.pdf", null, "one", "two", "three", "four"));
    chooseOption(viewer, 1);
    DialogFragment sheet = (DialogFragment) viewer.getSupportFragmentManager().findFragmentByTag("INPUT_PAGE");
    assertFalse(sheet.getDialog().findViewById(R.id.tv_ok).isEnabled());
    enter(sheet, "5");
    assertEquals(View.VISIBLE, sheet.getDialog().findViewById(R.id.tv_error).getVisibility());
    assertTrue(sheet.getDialog().isShowing());
    enter(sheet, "3");
    assertEquals("3 / 4", ((TextView) viewer.findViewById(R.id.tvPageIndex)).getText().toString());
    chooseOption(viewer, 1);
    enter((DialogFragment) viewer.getSupportFragmentManager().findFragmentByTag("INPUT_PAGE"), "4");
    assertEquals("4 / 4", ((TextView) viewer.findViewById(R.id.tvPageIndex)).getText().toString());
  }

  // The fast-scroll bar dragged to its end brings the last page into view, and the label names it.
  @Test public void theFastScrollDraggedToItsEndShowsTheLastPage() throws Exception {
    PdfViewerActivity viewer = open(makePdf("long.pdf", null, "one", "two", "three", "four", "five"));
    View bar = viewer.findViewById(R.id.layoutFastScroll);
    LinearLayoutManager pages = (LinearLayoutManager) ((RecyclerView) viewer.findViewById(R.id.rvPDF)).getLayoutManager();
    assertEquals(View.VISIBLE, bar.getVisibility());
    assertTrue(pages.findLastVisibleItemPosition() < 4);
    drag(bar, 0, 0, 0, bar.getHeight());
    idle(1);
    assertEquals(4, pages.findLastCompletelyVisibleItemPosition());
    assertEquals("5 / 5", ((TextView) viewer.findViewById(R.id.tvPageIndex)).getText().toString());
  }

  // Share in the options hands the file to the system's chooser.
  @Test public void sharesTheFileFromTheOptions() throws Exception {
    PdfViewerActivity viewer = open(makePdf("shared.pdf", null, "one"));
    chooseOption(viewer, 4);
    Intent chooser = Shadows.shadowOf(viewer).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
  }

  // Dark mode from the options sheet turns the shown pages dark at once.
  @Test public void darkModeFromTheOptionsTurnsThePagesDark() throws Exception {
    PdfViewerActivity viewer = open(makePdf("dark.pdf", null, "one"));
    chooseOption(viewer, 0);
    assertTrue(find(viewer.findViewById(R.id.rvPDF), MuPDFPageView.class).isDarkMode());
  }

  private static void enter(DialogFragment sheet, String text) throws Exception {
    ((EditText) sheet.getDialog().findViewById(R.id.edt_input)).setText(text);
    sheet.getDialog().findViewById(R.id.tv_ok).performClick();
    idle(2);
  }

  // A line highlighted from the edit bar and saved on leaving is in the file when it is read back.
  @Test public void aHighlightIsSavedInTheFile() throws Exception {
    File pdf = makePdf("notes.pdf", null, "highlight this line");
    PdfViewerActivity viewer = open(pdf);
    highlightTheTop(viewer);
    saveOnLeaving(viewer, true);
    try (PDDocument saved = PDDocument.load(pdf)) {
      assertEquals("Highlight", saved.getPage(0).getAnnotations().get(0).getSubtype());
    }

    // A save that fails (the file's folder went away) keeps the viewer open with the edits.
    File folder = new File(app.getFilesDir(), "card");
    folder.mkdirs();
    File gone = ToolScreens.pdf(folder, "gone.pdf", null, new String[] {"highlight this line"});
    PdfViewerActivity other = open(gone);
    highlightTheTop(other);
    gone.delete();
    folder.delete();
    saveOnLeaving(other, false);
  }

  // Two strokes drawn, the second undone, redone and undone again: the saved ink has one stroke.
  @Test public void inkKeepsOnlyTheStrokesLeftAfterUndoAndRedo() throws Exception {
    File pdf = makePdf("ink.pdf", null, "draw here");
    PdfViewerActivity viewer = open(pdf);
    MuPDFPageView page = startEditing(viewer, R.id.inkButton);
    drag(page, 10, 10, 100, 100);
    drag(page, 50, 150, 200, 160);
    viewer.findViewById(R.id.ivUndo).performClick();
    viewer.findViewById(R.id.ivRedo).performClick();
    viewer.findViewById(R.id.ivUndo).performClick();
    viewer.findViewById(R.id.applyButton).performClick();
    idle(1);
    saveOnLeaving(viewer, true);
    try (PDDocument saved = PDDocument.load(pdf)) {
      PDAnnotation ink = saved.getPage(0).getAnnotations().get(0);
      assertEquals("Ink", ink.getSubtype());
      assertEquals(1, ((COSArray) ink.getCOSObject().getDictionaryObject(COSName.getPDFName("InkList"))).size());
    }
  }

  /** Opens the options sheet and taps its entry at [index]. */
  private static void chooseOption(PdfViewerActivity viewer, int index) throws Exception {
    viewer.findViewById(R.id.ivMoreOption).performClick();
    idle(1);
    DialogFragment sheet = (DialogFragment) viewer.getSupportFragmentManager().findFragmentByTag(ActionBottomSheet.class.getName());
    ((RecyclerView) sheet.getDialog().findViewById(R.id.rc_action)).getChildAt(index).performClick();
    idle(1);
  }

  /** Opens the edit bar, picks the tool [button] and gives the first page, ready for touches. */
  private static MuPDFPageView startEditing(PdfViewerActivity viewer, int button) throws Exception {
    viewer.findViewById(R.id.ivEdit).performClick();
    viewer.findViewById(button).performClick();
    idle(1);
    return find(viewer.findViewById(R.id.rvPDF), MuPDFPageView.class);
  }

  /** Highlights the top of the first page and applies it. */
  private static void highlightTheTop(PdfViewerActivity viewer) throws Exception {
    MuPDFPageView page = startEditing(viewer, R.id.highlightButton);
    drag(page, 0, page.getHeight() * 0.05f, page.getWidth(), page.getHeight() * 0.2f);
    viewer.findViewById(R.id.applyButton).performClick();
    idle(1);
  }

  /** Back leaves the edit bar, then asks whether to keep the changes: Save, and the viewer closes if [closes]. */
  private static void saveOnLeaving(PdfViewerActivity viewer, boolean closes) throws Exception {
    viewer.getOnBackPressedDispatcher().onBackPressed();
    viewer.getOnBackPressedDispatcher().onBackPressed();
    idle(1);
    DialogFragment confirm = (DialogFragment) viewer.getSupportFragmentManager().getFragments().get(0);
    confirm.getDialog().findViewById(R.id.tv_positive).performClick();
    idle(3);
    assertEquals(closes, viewer.isFinishing());
  }

  private static void drag(View view, float x0, float y0, float x1, float y1) {
    long t = android.os.SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
  }

  private static <T> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  private PdfViewerActivity open(File pdf) throws Exception {
    Intent intent = new Intent(app, PdfViewerActivity.class).setData(Uri.fromFile(pdf))
        .putExtra("KEY_DATA", new PdfFile(pdf.getName(), pdf.getPath(), pdf.length(), new java.util.Date(), false, null, false, 0))
        .putExtra("KEY_OPEN_IN_APP", true);
    PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
    // Taps come a while after the start: the click guards drop any in the clock's first half second.
    idle(2);
    return viewer;
  }

  private File makePdf(String name, String password, String... pages) throws Exception {
    PDFBoxResourceLoader.init(app);
    return ToolScreens.pdf(app.getFilesDir(), name, password, pages);
  }

  private static void idle(int seconds) throws InterruptedException {
    for (int i = 0; i < seconds * 10; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
  }
}

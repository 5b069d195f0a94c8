/*
 * Opens the Office reader activity on small zip files built for each test, and checks the views
 * and dialogs it builds. document writes each named part with "<xml/>" as its content. open hands
 * the file over both as the intent's data URI and as a PdfFile extra, then lets time pass before
 * any tap. options opens the More sheet and returns its list; the tests tap its rows by position,
 * row 1 for go to page and row 3 for delete. idle alternates a short real sleep with a 100 ms step
 * of the main looper, so both clocks move.
 */
package com.artifex.sonui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.filemanager.ui.ActionBottomSheet;
import com.elnetra.featuremain.R;
import com.elnetra.featuremain.filemanager.domain.PdfFile;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The Office reader on documents made for the run, opened as the home list opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfficeReaderTest {
  private final Application app = RuntimeEnvironment.getApplication();

  // A DOCX, an XLSX and a PPTX each open with the name, the pages and the reader's options: dark
  // mode, go to page, print and delete, and no print for the spreadsheet.
  @Test public void eachOfficeTypeOpensWithItsControls() throws Exception {
    // Each case is a file name, its one content part and the expected number of option rows: 4 for
    // the DOCX and PPTX, 3 for the XLSX.
    String[][] cases = {
      {"notes.docx", "word/document.xml", "4"},
      {"sheet.xlsx", "xl/worksheets/sheet1.xml", "3"},
      {"slides.pptx", "ppt/slides/slide1.xml", "4"},
    };
    for (String[] c : cases) {
      OfficeReaderActivity reader = open(document(c[0], c[1]));
      List<String> texts = texts(reader.getWindow().getDecorView(), new ArrayList<>());
      // texts collects TextView text, Buttons included, from the whole window, so the name may
      // appear in any view.
      assertTrue(texts.contains(c[0]));
      // Each file here has a single content part, and the reader reports it as one page.
      assertTrue(texts.contains("1 / 1"));
      assertEquals(View.VISIBLE, reader.findViewById(R.id.fast_scroller).getVisibility());
      assertEquals(Integer.parseInt(c[2]), options(reader).getChildCount());
    }
  }

  // Each type opens in the document view of its type.
  @Test public void eachTypeOpensInItsView() throws Exception {
    // The classes are compared exactly, so a subclass of the expected view would fail.
    assertEquals(NUIDocViewDoc.class, open(document("letter.docx", "word/document.xml")).getDocView().getClass());
    assertEquals(NUIDocViewXls.class, open(document("book.xlsx", "xl/worksheets/sheet1.xml")).getDocView().getClass());
    assertEquals(NUIDocViewPpt.class, open(document("talk.pptx", "ppt/slides/slide1.xml")).getDocView().getClass());
  }

  // A presentation shows the slide show button, which starts the slide show.
  @Test public void presentationStartsItsSlideShow() throws Exception {
    OfficeReaderActivity reader = open(document("talk.pptx", "ppt/slides/slide1.xml", "ppt/slides/slide2.xml"));
    View button = reader.findViewById(R.id.ivSlideshow);
    assertEquals(View.VISIBLE, button.getVisibility());
    button.performClick();
    // The shadow activity records started intents, so the target class can be read without
    // starting it.
    Intent started = org.robolectric.Shadows.shadowOf(reader).getNextStartedActivity();
    assertEquals(SlideShowActivity.class.getName(), started.getComponent().getClassName());
  }

  // A workbook shows a tab for each sheet, named as its workbook part names them, the first selected.
  @Test public void workbookShowsItsSheetTabs() throws Exception {
    // FileOutputStream truncates, so the zip below replaces what document wrote, keeping the same
    // sheets and adding xl/workbook.xml with the sheet names.
    File file = document("book.xlsx", "xl/worksheets/sheet1.xml", "xl/worksheets/sheet2.xml");
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
      for (String part : new String[] {"xl/worksheets/sheet1.xml", "xl/worksheets/sheet2.xml"}) {
        zip.putNextEntry(new ZipEntry(part));
        zip.write("<xml/>".getBytes());
        zip.closeEntry();
      }
      zip.putNextEntry(new ZipEntry("xl/workbook.xml"));
      // "&amp;" in the XML stands for "&", so the second tab must read "Q&A".
      zip.write("<workbook><sheets><sheet name=\"Budget\" sheetId=\"1\"/><sheet name=\"Q&amp;A\" sheetId=\"2\"/></sheets></workbook>".getBytes());
      zip.closeEntry();
    }
    ViewGroup tabs = open(file).findViewById(R.id.excel_sheets_bar);
    assertEquals(2, tabs.getChildCount());
    assertEquals("Budget", texts(tabs.getChildAt(0), new ArrayList<>()).get(0));
    assertEquals("Q&A", texts(tabs.getChildAt(1), new ArrayList<>()).get(0));
    assertTrue(tabs.getChildAt(0).isSelected());
    assertFalse(tabs.getChildAt(1).isSelected());
  }

  // Delete asks first; confirmed, the file is gone and the reader closes.
  @Test public void deleteRemovesTheFileAndCloses() throws Exception {
    File file = document("old.docx", "word/document.xml");
    OfficeReaderActivity reader = open(file);
    // Row 3 is Delete in the DOCX's four-row list.
    options(reader).getChildAt(3).performClick();
    idle(1);
    // The confirm dialog is looked up by the tag its class name gives.
    DialogFragment confirm = (DialogFragment) reader.getSupportFragmentManager().findFragmentByTag(
        app.filemanager.dialog.DeleteFileConfirmDialog.class.getName());
    confirm.getDialog().findViewById(R.id.tv_positive).performClick();
    idle(1);
    assertFalse(file.exists());
    assertTrue(reader.isFinishing());
  }

  // Go to page scrolls the document to that page; 0 is refused with the error and the sheet stays.
  @Test public void goesToAPage() throws Exception {
    OfficeReaderActivity reader = open(document("deck.pptx", "ppt/slides/slide1.xml", "ppt/slides/slide2.xml", "ppt/slides/slide3.xml"));
    // Row 1 is Go to page.
    options(reader).getChildAt(1).performClick();
    idle(1);
    DialogFragment sheet = (DialogFragment) reader.getSupportFragmentManager().findFragmentByTag("INPUT_PAGE");
    EditText input = sheet.getDialog().findViewById(R.id.edt_input);
    // Page 0 is below the first page and is refused; 3 below is the last of this three-slide deck.
    input.setText("0");
    sheet.getDialog().findViewById(R.id.tv_ok).performClick();
    idle(1);
    assertEquals(View.VISIBLE, sheet.getDialog().findViewById(R.id.tv_error).getVisibility());
    input.setText("3");
    sheet.getDialog().findViewById(R.id.tv_ok).performClick();
    idle(1);
    // After dismissal getDialog may be null, so both null and not showing pass.
    assertFalse(sheet.getDialog() != null && sheet.getDialog().isShowing());
    // find returns the first ScrollView in pre-order under the document view.
    ScrollView pages = find(reader.findViewById(R.id.doc_view), ScrollView.class);
    assertTrue(pages.getScrollY() > 0);
    // The scroll view's first child holds one view per page, so index 2 is page 3, and the scroll
    // offset must equal that view's top.
    assertEquals(((ViewGroup) pages.getChildAt(0)).getChildAt(2).getTop(), pages.getScrollY());
  }

  // Back leaves the reader.
  @Test public void backCloses() throws Exception {
    OfficeReaderActivity reader = open(document("notes.docx", "word/document.xml"));
    reader.getOnBackPressedDispatcher().onBackPressed();
    idle(1);
    assertTrue(reader.isFinishing());
  }

  /** The option rows of the sheet that the header's More button opens. */
  private static RecyclerView options(OfficeReaderActivity reader) throws Exception {
    // Every button labelled More is clicked; the idle afterwards lets the sheet show before it is
    // looked up.
    for (Button b : buttons(reader.getWindow().getDecorView(), new ArrayList<>())) {
      if (b.getText().toString().equals("More")) b.performClick();
    }
    idle(1);
    // The sheet is found by the tag its class name gives, and its action list by id.
    DialogFragment sheet = (DialogFragment) reader.getSupportFragmentManager().findFragmentByTag(ActionBottomSheet.class.getName());
    return sheet.getDialog().findViewById(R.id.rc_action);
  }

  private OfficeReaderActivity open(File file) throws Exception {
    // The file is passed both as the data URI and as the KEY_DATA extra.
    Intent intent = new Intent(app, OfficeReaderActivity.class).setData(Uri.fromFile(file))
        .putExtra("KEY_DATA", new PdfFile(file.getName(), file.getPath(), file.length(), new java.util.Date(), false, null, false, 0));
    OfficeReaderActivity reader = Robolectric.buildActivity(OfficeReaderActivity.class, intent).setup().get();
    // Taps come a while after the start: the click guards drop any in the clock's first half second.
    idle(2);
    return reader;
  }

  /** A document of the given parts (an Office file is a zip of XML parts). */
  private File document(String name, String... parts) throws Exception {
    // Files go in the app's files dir under the given name, so two tests using the same name write
    // the same path.
    File file = new File(app.getFilesDir(), name);
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
      for (String part : parts) {
        zip.putNextEntry(new ZipEntry(part));
        // Every part holds the same "<xml/>", so only the part names tell the reader what kind of
        // document it is.
        zip.write("<xml/>".getBytes());
        zip.closeEntry();
      }
    }
    return file;
  }

  /**
   * Pre-order walk that appends the text of each TextView, Buttons included, and returns the same
   * list so that calls can chain.
   */
  private static List<String> texts(View view, List<String> out) {
    if (view instanceof TextView) out.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }
    return out;
  }

  /**
   * Same walk as texts, collecting Button views.
   */
  private static List<Button> buttons(View view, List<Button> out) {
    if (view instanceof Button) out.add((Button) view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) buttons(((ViewGroup) view).getChildAt(i), out);
    }
    return out;
  }

  /**
   * Depth-first; returns the first view of the type, or null when there is none.
   */
  private static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static void idle(int seconds) throws Exception {
    // seconds * 10 rounds, each sleeping 20 ms real time and stepping the looper 100 ms; idle(2)
    // moves the looper 2 s in about 0.4 s of real time.
    for (int i = 0; i < seconds * 10; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
  }
}

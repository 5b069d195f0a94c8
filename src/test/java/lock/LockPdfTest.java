/*
 * Tests locking and unlocking PDFs, reaching the flows either through a tool screen opened at
 * start by the ITEM_TOOL_ID extra or through a file's options in the home list. PDFs are made by
 * ToolScreens.pdf with an optional password and a page count, and the outcome is judged on disk
 * with PDFBox: loading without a password throws InvalidPasswordException while the file is
 * locked, and pageTexts reads it once it is open again. The helpers wait for bottom-sheet views by
 * id through sheetView before typing or tapping.
 */
package lock;

import static app.ToolScreens.click;
import static app.ToolScreens.pageTexts;
import static app.ToolScreens.row;
import static app.ToolScreens.sheetView;
import static app.ToolScreens.shown;
import static app.ToolScreens.waitFor;
import static app.ToolScreens.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.hilt.fragments.PdfLockFragment;
import app.ToolScreens;
import app.action.MainHostFragment;
import app.tools.pdf.Screen;
import app.unlock.UnlockFragment;
import com.elnetra.featuremain.R;
import com.elnetra.featuremain.ui.main.MainActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import java.io.File;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import ui.hilt.fragment.PdfViewerFragment;
import ui.unlock.UnlockSelectFragment;

/** Lock and unlock a PDF from the home, on a device's shared storage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockPdfTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private File root;

  @Before public void sharedStorage() {
    // A fresh root per test; no media provider class is passed here.
    root = ToolScreens.sharedStorage(app, false);
  }

  // The lock tool lists the open PDFs only; the one picked is locked with the password given,
  // and the app then sees it as protected.
  @Test public void theLockToolLocksAnOpenPdf() throws Exception {
    File plain = ToolScreens.pdf(root, "plain.pdf", null, 2);
    ToolScreens.pdf(root, "secret.pdf", "old", 2);
    // The extra makes the home open the lock tool screen directly instead of the home list.
    MainActivity home = Robolectric.buildActivity(MainActivity.class,
        new Intent(app, MainActivity.class).putExtra("ITEM_TOOL_ID", Screen.LockFile.type)).setup().get();
    PdfLockFragment select = waitForScreen(home, PdfLockFragment.class);
    waitFor(() -> row(select.requireView(), "plain.pdf") != null);
    // Checked only after plain.pdf shows, so an absent secret.pdf means it is left out of the
    // list, not that the list is still loading.
    assertNull(row(select.requireView(), "secret.pdf"));
    click(row(select.requireView(), "plain.pdf"));
    enterPassword(home, "1234");

    waitForScreen(home, PdfViewerFragment.class);
    // The file is encrypted in place, at the same path.
    assertThrows(InvalidPasswordException.class, () -> PDDocument.load(plain).close());
    // The given password opens it, and both pages are kept.
    try (PDDocument locked = PDDocument.load(plain, "1234")) {
      assertEquals(2, locked.getNumberOfPages());
    }
  }

  // The unlock tool lists the protected PDFs only; a wrong password is refused and the sheet
  // stays, the right one writes the file open, with its pages.
  @Test public void theUnlockToolNeedsTheRightPassword() throws Exception {
    File secret = ToolScreens.pdf(root, "secret.pdf", "1234", 2);
    ToolScreens.pdf(root, "plain.pdf", null, 2);
    MainActivity home = Robolectric.buildActivity(MainActivity.class,
        new Intent(app, MainActivity.class).putExtra("ITEM_TOOL_ID", Screen.UnlockFile.type)).setup().get();
    UnlockSelectFragment select = waitForScreen(home, UnlockSelectFragment.class);
    waitFor(() -> row(select.requireView(), "secret.pdf") != null);
    // The same wait-then-check order as the lock test: plain.pdf is left out of this list.
    assertNull(row(select.requireView(), "plain.pdf"));
    click(row(select.requireView(), "secret.pdf"));

    enterPassword(home, "nope");
    TextView error = (TextView) sheetView(home, R.id.tv_error);
    assertEquals("Incorrect password", error.getText().toString());
    assertEquals(View.VISIBLE, error.getVisibility());
    // After a wrong password the file stays encrypted.
    assertThrows(InvalidPasswordException.class, () -> PDDocument.load(secret).close());

    enterPassword(home, "1234");
    waitForScreen(home, UnlockFragment.class);
    // pageTexts reads the file without a password, so matching texts prove the protection is gone
    // and the pages survived.
    assertEquals(Arrays.asList("secret 1", "secret 2"), pageTexts(secret));
  }

  // An open PDF's options offer Set password, which asks for one and locks the file; then Remove
  // password, which opens it again with that password. Closing each success screen (its close
  // icon, system back) shows the home again, the file marked as it now is.
  @Test public void theFileOptionsSetAndRemoveThePassword() throws Exception {
    File plain = ToolScreens.pdf(root, "plain.pdf", null, 2);
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    passwordOption(home, "plain.pdf", "Set password");
    enterPassword(home, "1234");
    // Closing the viewer with its close icon.
    click(waitForScreen(home, PdfViewerFragment.class).requireView().findViewById(R.id.ivClose));
    assertThrows(InvalidPasswordException.class, () -> PDDocument.load(plain).close());
    waitFor(() -> shown(home, PdfViewerFragment.class) == null);
    // The row icon's selected state marks the file as protected; it is cleared again at the end of
    // the test.
    assertTrue(homeRow(home).findViewById(R.id.icon).isSelected());

    // The option's label follows the file's state; passwordOption waits for "Remove password"
    // before tapping it.
    passwordOption(home, "plain.pdf", "Remove password");
    enterPassword(home, "1234");
    waitForScreen(home, UnlockFragment.class);
    // The system back button closes the unlock success screen.
    home.getOnBackPressedDispatcher().onBackPressed();
    waitFor(() -> shown(home, UnlockFragment.class) == null);
    assertEquals(Arrays.asList("plain 1", "plain 2"), pageTexts(plain));
    assertFalse(homeRow(home).findViewById(R.id.icon).isSelected());
  }

  /** The home list's row of plain.pdf, once the home shows it. */
  private static View homeRow(MainActivity home) throws Exception {
    // After a success screen closes, the home host fragment may not be back yet, so both it and
    // the row are awaited.
    waitFor(() -> shown(home, MainHostFragment.class) != null && row(home.getWindow().getDecorView(), "plain.pdf") != null);
    return row(home.getWindow().getDecorView(), "plain.pdf");
  }

  /** Taps [label], the password entry of the options of [name] in the home list, once it shows it. */
  private static void passwordOption(MainActivity home, String name, String label) throws Exception {
    // A one-element array lets the lambda pass the found row out.
    View[] found = new View[1];
    waitFor(() -> (found[0] = row(home.getWindow().getDecorView(), name)) != null);
    click(found[0].findViewById(R.id.menu_button));
    // Waits for the exact label, so an option showing the file's old state is never tapped.
    waitFor(() -> sheetView(home, R.id.tv_action_password_pdf) != null
        && ((TextView) sheetView(home, R.id.tv_action_password_pdf)).getText().toString().equals(label));
    click(sheetView(home, R.id.tv_action_password_pdf));
  }

  /** Types [password] in the password sheet and taps OK. */
  private static void enterPassword(MainActivity home, String password) throws Exception {
    // The sheet appears asynchronously; its input field is awaited before typing.
    waitFor(() -> sheetView(home, R.id.edt_input) != null);
    ((EditText) sheetView(home, R.id.edt_input)).setText(password);
    click(sheetView(home, R.id.tv_ok));
  }
}

package com.elnetra.featuremain.ui.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Environment;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import java.io.File;
import java.util.ArrayList;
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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeListTest {
  private final Application app = RuntimeEnvironment.getApplication();

  // With leave to read shared storage, home lists the documents found there. Office documents come
  // to the list through the media store, which Robolectric leaves empty: the storage scan finds the
  // PDFs.
  @Test public void homeListsTheDocumentsOnStorage() throws Exception {
    File root = Environment.getExternalStorageDirectory();
    root.mkdirs();
    PDFBoxResourceLoader.init(app);
    try (PDDocument pdf = new PDDocument()) {
      pdf.addPage(new PDPage());
      pdf.save(new File(root, "report.pdf"));
    }
    // Shared storage with all-files access, as the system settings screen grants it.
    ShadowEnvironment.addExternalDir("storage");
    shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
    shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage", Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    // The start's routing to home is IntroFlowTest's; here home opens as the splash opens it.
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < 100 && !texts.contains("report.pdf"); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      texts.clear();
      collectTexts(home.getWindow().getDecorView(), texts);
    }
    assertTrue(texts.toString(), texts.contains("report.pdf"));
  }

  private static void collectTexts(View view, List<String> texts) {
    if (!view.isShown()) return;
    if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
  }
}

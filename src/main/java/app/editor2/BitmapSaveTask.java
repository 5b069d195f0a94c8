/*
 * Callback run through o_2 with an int code it ignores. It writes the held SOBitmap's Android
 * bitmap to outputPath as PNG, then destroys the session renderer and calls m on the page.
 */
package app.editor2;

import android.graphics.Bitmap;

import com.artifex.solib.SOBitmap;
import com.artifex.solib.SOPage;
import com.artifex.solib.n_2;
import com.artifex.solib.o_2;
import com.artifex.sonui.editor.SODocSession;

import java.io.IOException;

public final class BitmapSaveTask implements o_2 {
  public final SODocSession session;
  public final SOBitmap bitmap;
  public final String outputPath;
  public final SOPage page;

  public BitmapSaveTask(SODocSession session, SOBitmap bitmap, String outputPath, SOPage page) {
    this.session = session;
    this.bitmap = bitmap;
    this.outputPath = outputPath;
    this.page = page;
  }

  @Override
  public final void a(int code) {
      SOBitmap bitmap = this.bitmap;

      Bitmap myBitmap = bitmap.a();

      n_2 b = new n_2(this.outputPath);

      try {
         // PNG is lossless, so the quality argument 80 does not change the written output.
         myBitmap.compress(Bitmap.CompressFormat.PNG, 80, b);

         {
            {
               b.close();
            }
         }
      } catch (IOException ex) {
         // An I/O failure is only printed; the renderer teardown and page call below still run
         // whether or not the write succeeded.
         ex.printStackTrace();
      }

      this.session.renderer.destroy();
      this.page.m();
   }
}

package app.camera;

import android.net.Uri;
import android.util.Log;

import com.elnetra.base.glide.glideuriloader.Image;
import com.elnetra.featuremain.ui.scanner.ScannerViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listeners.SortClickListener;
import n0.u;
import scanner.host.CropEvent;

/**
 * Holds the scanner fragment so it can be handed on as a sort click listener.
 */
public final class ProviderHolder implements SortClickListener {
   public final ScannerFragment provider;

   public ProviderHolder(ScannerFragment provider) {
      this.provider = provider;
   }

   /**
    * The photo is a page: a retake puts it in the place it retakes and returns to the crop screen
    * with all the pages; otherwise it is added after the others, and in single page mode (page 0)
    * it goes to the crop screen at once, while batch mode (page 1) stays for more.
    */
   @Override
   public void onImageSaved(u output) {
      File file = output.file;
      Image image = new Image(file.getPath(), null, Uri.fromFile(file), "", file.lastModified());
      ScannerViewModel images = provider.getScanViewModel();
      if (provider.getState() instanceof Retake) {
         List<Image> pages = new ArrayList<>(images.getCurrentImages());
         pages.set(((Retake) provider.getState()).position, image);
         images.setImages(pages);
         provider.sendEvent(new CropEvent(false, false));
      } else {
         images.addImages(Collections.singletonList(image));
         if (provider.getBinding().pageMode.getSelectedPage() == 0) {
            provider.sendEvent(new CropEvent(false, true));
         }
      }
   }

   @Override
   public void onError(Exception exception) {
      Log.e("ScannerFragment", "capture failed", exception);
   }
}

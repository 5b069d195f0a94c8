// Stand-in for GPUImage's rendering of its filters (jp.co.cyberagent.android:gpuimage is served, but it
// draws through OpenGL ES, which Robolectric does not run): the per-pixel math of the GPUImage filters
// that the scan editor uses (grayscale, color invert, brightness, contrast, luminance threshold),
// done on a plain Bitmap. Each call returns a new bitmap and leaves its input as it was.
package gpuimage;

import android.graphics.Bitmap;

public final class BitmapFilterMath {
  private static final float R = 0.2125f, G = 0.7154f, B = 0.0721f;

  private interface PixelOp {
    /** Turns the normalised rgb (0..1) in place. */
    void apply(float[] rgb);
  }

  private BitmapFilterMath() {}

  /** GPUImageGrayscaleFilter: each channel takes the luminance. */
  public static Bitmap grayscale(Bitmap source) {
    return map(source, rgb -> {
      float l = R * rgb[0] + G * rgb[1] + B * rgb[2];
      rgb[0] = l; rgb[1] = l; rgb[2] = l;
    });
  }

  /** GPUImageColorInvertFilter: 1 - rgb. */
  public static Bitmap invert(Bitmap source) {
    return map(source, rgb -> {
      for (int i = 0; i < 3; i++) rgb[i] = 1f - rgb[i];
    });
  }

  /** GPUImageBrightnessFilter: rgb + brightness (-1..1, 0 leaves the image). */
  public static Bitmap brightness(Bitmap source, float brightness) {
    return map(source, rgb -> {
      for (int i = 0; i < 3; i++) rgb[i] += brightness;
    });
  }

  /** GPUImageContrastFilter: (rgb - 0.5) * contrast + 0.5 (0..4, 1 leaves the image). */
  public static Bitmap contrast(Bitmap source, float contrast) {
    return map(source, rgb -> {
      for (int i = 0; i < 3; i++) rgb[i] = (rgb[i] - 0.5f) * contrast + 0.5f;
    });
  }

  /** GPUImageLuminanceThresholdFilter: white where the luminance reaches threshold, else black. */
  public static Bitmap luminanceThreshold(Bitmap source, float threshold) {
    return map(source, rgb -> {
      float v = R * rgb[0] + G * rgb[1] + B * rgb[2] >= threshold ? 1f : 0f;
      rgb[0] = v; rgb[1] = v; rgb[2] = v;
    });
  }

  private static Bitmap map(Bitmap source, PixelOp op) {
    int w = source.getWidth(), h = source.getHeight();
    int[] pixels = new int[w * h];
    source.getPixels(pixels, 0, w, 0, 0, w, h);
    float[] rgb = new float[3];
    for (int p = 0; p < pixels.length; p++) {
      int c = pixels[p];
      rgb[0] = ((c >> 16) & 0xff) / 255f;
      rgb[1] = ((c >> 8) & 0xff) / 255f;
      rgb[2] = (c & 0xff) / 255f;
      op.apply(rgb);
      pixels[p] = (c & 0xff000000) | (channel(rgb[0]) << 16) | (channel(rgb[1]) << 8) | channel(rgb[2]);
    }
    Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    result.setPixels(pixels, 0, w, 0, 0, w, h);
    return result;
  }

  private static int channel(float value) {
    return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
  }
}

/*
 * Builds two int arrays once, at class load, indexed by enum ordinal. They turn SOBitmap.Type and
 * Bitmap.Config constants into the small codes 1 to 3, and any constant not assigned below keeps
 * 0.
 */
package app.editor2;

import android.graphics.Bitmap;

import com.artifex.solib.SOBitmap;

// Ordinal lookup tables for switching over SOBitmap.Type and Bitmap.Config values
public abstract class BitmapEnumMaps {

   /**
    * Sized to the full SOBitmap.Type value set so any ordinal is a valid index; slots not assigned
    * below stay 0.
    */
   public static final int[] soBitmapTypeMap = new int[SOBitmap.Type.values().length];
   public static final int[] bitmapConfigMap;

   static {
      // Each assignment sits in its own try, so a constant absent from the runtime enum raises
      // NoSuchFieldError for that entry only, leaving its slot at 0 while the other entries still
      // fill in.
      try {
         soBitmapTypeMap[SOBitmap.Type.A8.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         soBitmapTypeMap[SOBitmap.Type.RGB565.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         soBitmapTypeMap[SOBitmap.Type.RGBA8888.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      bitmapConfigMap = new int[Bitmap.Config.values().length];

      try {
         bitmapConfigMap[Bitmap.Config.ALPHA_8.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         bitmapConfigMap[Bitmap.Config.RGB_565.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         bitmapConfigMap[Bitmap.Config.ARGB_8888.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
   }

   public BitmapEnumMaps() {
   }

}

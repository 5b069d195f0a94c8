/*
 * Closed set of capture modes: the Add and Normal singletons plus Retake, which carries a page
 * position.
 */
package app.camera;

public abstract class CaptureMode {
   /**
    * The argument is ignored; this public constructor lets Retake, which is not nested here,
    * extend the class.
    */
   public CaptureMode(int i) {
      this();
   }

   private CaptureMode() {
   }

   public static final class Add extends CaptureMode {
      public static final CaptureMode.Add INSTANCE = new CaptureMode.Add();

      private Add() {
         super(0);
      }

      /**
       * Any Add equals any other, matching the constant hash; the private constructor leaves
       * INSTANCE as the only one created.
       */
      @Override
      public final boolean equals(Object o) {
         if(this == o) {
            return true;
         }
         if(!(o instanceof CaptureMode.Add)) {
            return false;
         }
         return true;
      }

      @Override
      public final int hashCode() {
         return 480833967;
      }

      @Override
      public final String toString() {
         return "Add";
      }
   }

   public static final class Normal extends CaptureMode {
      public static final CaptureMode.Normal INSTANCE = new CaptureMode.Normal();

      private Normal() {
         super(0);
      }

      @Override
      public final boolean equals(Object o) {
         if(this == o) {
            return true;
         }
         if(!(o instanceof CaptureMode.Normal)) {
            return false;
         }
         return true;
      }

      @Override
      public final int hashCode() {
         return 1191641369;
      }

      @Override
      public final String toString() {
         return "Normal";
      }
   }
}

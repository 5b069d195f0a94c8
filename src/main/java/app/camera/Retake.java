/*
 * Retake mode for one page; ProviderHolder replaces the page at position with the newly saved
 * photo.
 */
package app.camera;

public final class Retake extends CaptureMode {
   public final int position;

   public Retake(int position) {
      super(0);
      this.position = position;
   }

   /**
    * Two retakes are equal exactly when their positions match.
    */
   @Override
   public final boolean equals(Object that) {
      if(this == that) {
         return true;
      }
      if(!(that instanceof Retake)) {
         return false;
      }
      Retake other = (Retake) that;
      return position == other.position;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(position);
   }

   @Override
   public final String toString() {
      return "Retake(position=" + position + ")";
   }
}

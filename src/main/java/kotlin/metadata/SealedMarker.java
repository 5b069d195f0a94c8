/*
 * Closed marker hierarchy with two field-less singletons; ClassEntry extends it through the public
 * constructor, whose int argument is ignored, to carry a class descriptor.
 */
package kotlin.metadata;

public abstract class SealedMarker {
   public SealedMarker(int i) {
      this();
   }

   private SealedMarker() {
   }

   public static final class MarkerFirst extends SealedMarker {
      public static final MarkerFirst INSTANCE = new MarkerFirst();

      private MarkerFirst() {
         super(0);
      }
   }

   public static final class MarkerSecond extends SealedMarker {
      public static final MarkerSecond INSTANCE = new MarkerSecond();

      private MarkerSecond() {
         super(0);
      }
   }
}

package ui.flow;

/**
 * Holds no state, so both constructors produce the same empty object.
 */
public final class Constants {
   // The int argument is only a marker and is ignored.
   public Constants(int marker) {
      this();
   }

   private Constants() {
   }
}

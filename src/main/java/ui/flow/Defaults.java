/*
 * Singleton whose NONE field holds NativeAdType.INSTANCE, set once in the static block.
 */
package ui.flow;

public final class Defaults {
   public static final Defaults INSTANCE = new Defaults();
   public static final NativeAdType NONE;

   private Defaults() {
   }

   static {
      NONE = NativeAdType.INSTANCE;
   }
}

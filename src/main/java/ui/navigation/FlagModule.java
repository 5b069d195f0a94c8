/*
 * Its one @Provides method always returns true, and the private constructor stops instances from
 * being made.
 */
package ui.navigation;

import dagger.Provides;

public final class FlagModule {
   private FlagModule() {
   }

   @Provides
   public static boolean provideFlag() {
      return true;
   }
}

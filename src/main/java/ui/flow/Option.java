/*
 * Options that each report an int of flags through getFlags. The two nested subclasses are
 * singletons, and toString gives the simple class name, so AllFlags.INSTANCE prints as AllFlags.
 */
package ui.flow;

public abstract class Option {
   public abstract int getFlags();

   @Override
   public final String toString() {
      return this.getClass().getSimpleName();
   }

   public static final class AllFlags extends Option {
      public static final AllFlags INSTANCE = new AllFlags();
      /**
       * Computed once from KindFilter constants: the WEATHER bits with the TRANSPORT and BUSINESS
       * bits cleared.
       */
      public static final int FLAGS = KindFilter.WEATHER & ~(KindFilter.TRANSPORT | KindFilter.BUSINESS);

      private AllFlags() {
         super();
      }

      @Override
      public final int getFlags() {
         return FLAGS;
      }
   }

   public static final class NoFlags extends Option {
      public static final NoFlags INSTANCE = new NoFlags();

      private NoFlags() {
         super();
      }

      @Override
      public final int getFlags() {
         return 0;
      }
   }
}

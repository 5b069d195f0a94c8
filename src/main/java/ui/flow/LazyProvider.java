/*
 * Function0 whose result depends on mode. Mode 0 builds a two-element O_2 array from params.owner
 * through Lb.w_2.f and Lb.w_2.g and passes it to Ha.u.g. Any other mode returns Ha.u.h of
 * Lb.w_2.e(params.owner) when params.includeExtra is true, and F_2.a otherwise.
 */
package ui.flow;

import Ha.F_2;

import nb.O_2;

public final class LazyProvider implements kotlin.jvm.functions.Function0 {
   public final int mode;
   public final ProviderParams params;

   public LazyProvider(ProviderParams params, int mode) {
      this.mode = mode;
      this.params = params;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0: {
            O_2[] elements = new O_2[2];
            ProviderParams params = this.params;
            elements[0] = Lb.w_2.f(params.owner);
            elements[1] = Lb.w_2.g(params.owner);
            return Ha.u.g(elements);
         }
         default: {
            ProviderParams params = this.params;
            return params.includeExtra ? Ha.u.h(Lb.w_2.e(params.owner)) : F_2.a;
         }
      }
   }
}

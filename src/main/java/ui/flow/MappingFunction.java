/*
 * Function0 that calls the wrapped source on every invoke, with no caching, and post-processes its
 * result according to mode.
 */
package ui.flow;

import Ha.D_2;

public final class MappingFunction implements kotlin.jvm.functions.Function0 {
   public final int mode;
   public final kotlin.jvm.functions.Function0 source;

   public MappingFunction(int mode, kotlin.jvm.functions.Function0 source) {
      this.mode = mode;
      this.source = source;
   }

   // Mode 0 unwraps a delegating provider; any other mode converts the source's iterable result.
   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0: {
            // In mode 0 a non-null result that is not a Provider2 throws ClassCastException.
            Provider2 provider = (Provider2)this.source.invoke();
            return provider instanceof DelegatingProvider ? ((DelegatingProvider)provider).resolve() : provider;
         }
         default:
            return D_2.Z((Iterable)this.source.invoke());
      }
   }
}

/*
 * Stateless holder; the public constructor ignores its int argument.
 */
package kotlin.metadata;

public final class EmptyHolder {
   public EmptyHolder(int i) {
      this();
   }

   private EmptyHolder() {
   }
}

/*
 * Singleton SaveScanPagesCoroutine whose three Set getters all return the same shared value,
 * H_2.a, for sources, actions and filters.
 */
package ui.flow;

import Ha.H_2;

import java.util.Set;

public final class EmptyCollections extends SaveScanPagesCoroutine {
   public static final EmptyCollections INSTANCE = new EmptyCollections();

   private EmptyCollections() {
   }

   @Override
   public final Set getSources() {
      return H_2.a;
   }

   @Override
   public final Set getActions() {
      return H_2.a;
   }

   @Override
   public final Set getFilters() {
      return H_2.a;
   }
}

/*
 * Extends Source with three Set getters and two lookups by name and context, and exposes
 * Defaults.INSTANCE as COMPANION.
 */
package ui.flow;

import java.util.Collection;
import java.util.Set;

public interface Provider2 extends Source {
   Defaults COMPANION = Defaults.INSTANCE;

   Set getSources();

   Set getActions();

   Collection lookup(Ib.h_2 name, sb.c_2 context);

   Set getFilters();

   Collection loadAll(Ib.h_2 name, sb.a_2 context);
}

/*
 * Two operations: load a single result by name and context, and collect results by filter and
 * action.
 */
package ui.flow;

import java.util.Collection;

public interface Source {
   kb.h_2 load(Ib.h_2 name, sb.a_2 context);

   Collection collect(KindFilter filter, kotlin.jvm.functions.Function1 action);
}

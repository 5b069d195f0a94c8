/*
 * Protected-and-package visibility object rendered as protected; comparison returns 0 for itself,
 * null for one specific visibility, 1 for two others, otherwise -1.
 */
package visibility

import kb.n0_2
import kb.o0_2

object ProtectedAndPackageVisibility : o0_2(
    "protected_and_package",
    true
) {
    override fun b(): String = "protected/*protected and package*/"

    override fun a(visibility: o0_2): Int? {
        return when {
            this == visibility -> 0
            visibility === n0_2.b_2.c -> null
            visibility === n0_2.e_2.c || visibility === n0_2.f_2.c -> 1
            else -> -1
        }
    }

    override fun c(): o0_2 = n0_2.g_2.c
}

package visibility

import kb.n0_2
import kb.o0_2

object PackageVisibility : o0_2(
    "package",
    false
) {
    override fun b(): String = "public/*package*/"

    /**
     * Returns 0 for itself, 1 for the two listed visibilities and -1 for all others. It never
     * returns null.
     */
    override fun a(visibility: o0_2): Int? {
        return when {
            this === visibility -> 0
            visibility === n0_2.e_2.c || visibility === n0_2.f_2.c -> 1
            else -> -1
        }
    }

    override fun c(): o0_2 = n0_2.g_2.c
}

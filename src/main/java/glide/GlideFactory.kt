package glide

import Ha.F_2
import T3.i_2
import Yb.g_2
import Yb.p_2
import com.bumptech.glide.c_2
import java.util.concurrent.ConcurrentHashMap

class GlideFactory : c_2 {
    constructor(
        p: p_2?,
        samWithReceiverResolvers: F_2
    ) {
        val d = p_2.d
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
        g_2()
    }

    constructor()

    /**
     * Each call builds a new i_2, so nothing is shared between builds.
     */
    override fun build(): i_2 {
        return i_2()
    }
}

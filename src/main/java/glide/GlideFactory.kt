package glide

import Ha.F_2
import com.bumptech.glide.request.RequestOptions
import Yb.g_2
import Yb.p_2
import com.bumptech.glide.Glide.RequestOptionsFactory
import java.util.concurrent.ConcurrentHashMap

class GlideFactory : RequestOptionsFactory {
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
     * Each call builds a new RequestOptions, so nothing is shared between builds.
     */
    override fun build(): RequestOptions {
        return RequestOptions()
    }
}

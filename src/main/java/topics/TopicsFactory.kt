/*
 * Chooses a topics manager from the levels reported by a_2.a() and a_2.b() and wraps it in a
 * TopicsProvider, returning null when no level qualifies.
 */
package topics

import P1.a_2
import P1.b_2
import U1.h_2
import U1.i_2
import U1.j_2
import U1.k_2
import android.adservices.topics.TopicsManager
import android.content.Context

abstract class TopicsFactory {
    companion object {
        @JvmStatic
        fun createClient(context: Context): TopicsProvider? {
            // Branches are tried top to bottom: a_2.a() of 12 takes the first, 7 the second and 4
            // the third, and only below 4 is a_2.b() checked, where 9 or 10 takes i_2 and under 9
            // gives null.
            val manager: j_2? = when {
                a_2.a() >= 11 -> {
                    k_2(context.getSystemService(TopicsManager::class.java), 2)
                }
                a_2.a() >= 5 -> {
                    k_2(context.getSystemService(TopicsManager::class.java), 4)
                }
                a_2.a() == 4 -> {
                    k_2(context.getSystemService(TopicsManager::class.java), 3)
                }
                a_2.b() >= 11 -> {
                    b_2.a(context, "TopicsManager", h_2(context)) as j_2
                }
                a_2.b() >= 9 -> {
                    b_2.a(context, "TopicsManager", i_2(context)) as j_2
                }
                else -> {
                    null
                }
            }
            return manager?.let { TopicsProvider(it) }
        }
    }
}

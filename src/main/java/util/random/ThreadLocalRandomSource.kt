/*
 * Random source backed by ThreadLocalRandom; both methods fetch the current thread's generator on
 * each call, so threads never share one.
 */
package util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import util.random.base.PlatformRandom

internal class ThreadLocalRandomSource : PlatformRandom() {
    override fun nextInt(fromInclusive: Int, untilExclusive: Int): Int =
            ThreadLocalRandom.current().nextInt(fromInclusive, untilExclusive)

    override fun impl(): Random =
            ThreadLocalRandom.current()
}

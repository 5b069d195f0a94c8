/*
 * Wraps Sequence.iterator() as a one-argument function. flatMap passes it to FlatMapSequence, and
 * any argument that is not a Sequence fails on the cast.
 */
package sequences

import functional.OneArgFunction
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to Sequence.iterator().
object IteratorReference :
    FunctionReferenceImpl(1, Sequence::class.java, "iterator", "iterator()Ljava/util/Iterator;", 0),
    OneArgFunction {
    override fun invoke2(o: Any?): Any? {
        val sequence = o as Sequence
        return sequence.iterator()
    }
}

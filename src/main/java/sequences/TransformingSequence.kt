/*
 * Holds a source and a transformer. iterator() returns a TransformingIterator over this object,
 * and flatMapWith lets flatten reuse both in one FlatMapSequence.
 */
package sequences

import app.prilano.ActionLambda
import functional.OneArgFunction

class TransformingSequence(val source: Sequence, val transformer: OneArgFunction) : Sequence {
    override fun iterator(): Iterator<Any?> {
        return TransformingIterator(this)
    }

    fun flatMapWith(iteratorFunction: ActionLambda): FlatMapSequence {
        return FlatMapSequence(source, transformer, iteratorFunction)
    }
}

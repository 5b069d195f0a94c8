/*
 * Factory functions that wrap a sequence or function in FlatMapSequence, GeneratorSequence or
 * ConstrainedSequence.
 */
package sequences

import app.remoteconfig.ConfigCallbackAdapter
import app.prilano.ActionLambda
import functional.OneArgFunction
import functional.ZeroArgFunction

fun Sequence.flatten(): FlatMapSequence {
    val iteratorFunction = ActionLambda(9)
    // For a TransformingSequence, its source and transformer are reused in one FlatMapSequence, so
    // no FlatMapSequence is stacked on top of it.
    if (this is TransformingSequence) {
        return flatMapWith(iteratorFunction)
    }
    return FlatMapSequence(this, ActionLambda(10), iteratorFunction)
}

fun generateSequence(nextFunction: ZeroArgFunction): Sequence {
    val generator = GeneratorSequence(nextFunction, ConfigCallbackAdapter(nextFunction, 3))
    return ConstrainedSequence(generator)
}

fun sequenceOfNullable(o: Any?, nextFunction: OneArgFunction): Sequence {
    // A null seed gives EmptySequence. Otherwise CaseFunction0 case 0 returns the seed to the
    // GeneratorSequence.
    if (o == null) {
        return EmptySequence
    }
    return GeneratorSequence(CaseFunction0(o, 0), nextFunction)
}

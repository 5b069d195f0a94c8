/*
 * Base for suspend lambdas that take their arity from the subclass and their context from
 * completion through ContinuationBase. toString renders the lambda itself only when no completion
 * is bound.
 */
package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class SuspendLambdaBase(
    public override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationBase(completion), FunctionBase<Any?> {
    override fun toString(): String {
        // For unbound lambdas return their string representation
        return if (completion == null) {
            Reflection.renderLambdaToString(this)
        } else super.toString() // for bound lambdas
    }
}

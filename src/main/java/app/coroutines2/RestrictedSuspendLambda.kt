/*
 * Base for suspend lambdas whose context is always EmptyCoroutineContext and whose arity, seen
 * through FunctionBase, is always 2.
 */
package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class RestrictedSuspendLambda(completion: Continuation<Any?>?) :
    BaseContinuationImpl(completion), FunctionBase<Any?> {
    final override val arity: Int

    init {
        // Construction accepts only a null completion or one whose context is
        // EmptyCoroutineContext, so no interceptor or other element can reach this coroutine.
        if (completion != null && completion.context !== EmptyCoroutineContext) {
            throw IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext")
        }
        this.arity = 2
    }

    public final override val context: CoroutineContext
        get() = EmptyCoroutineContext

    public final override fun toString(): String {
        // For unbound lambdas return their string representation
        return if (completion == null) {
            // Reflection renders the lambda's own signature rather than the continuation's default
            // text.
            Reflection.renderLambdaToString(this)
        } else super.toString() // for bound lambdas
    }
}

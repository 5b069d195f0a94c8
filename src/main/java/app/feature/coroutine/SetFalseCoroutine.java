/*
 * Coroutine body that calls the stored one-argument block with Boolean.FALSE and completes with
 * Unit. create copies the block into a new instance for the given continuation. invoke builds such
 * an instance and runs invokeSuspend at once, and that method never suspends.
 */
package app.feature.coroutine;

import continuations.Continuation;

import functional.OneArgFunction;
import functional.TwoArgFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.coroutines2.SuspendLambdaBase;

import kotlin.ResultKt;

import runtime.Unit;

import app.utils.CoroutineScope;

public final class SetFalseCoroutine extends SuspendLambdaBase implements TwoArgFunction {
    public final OneArgFunction $block;

    public SetFalseCoroutine(Continuation continuation, OneArgFunction oneArgFunction) {
        super(2, continuation);
        this.$block = oneArgFunction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetFalseCoroutine(continuation, this.$block);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFalseCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed value is rethrown here, so the block is not called in
        // that case.
        ResultKt.throwOnFailure(obj);
        this.$block.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

package solverex;

/**
 * Coroutine body that passes Boolean.FALSE to the callback it was created with.
 */
@SuppressWarnings("all")
public final class ResultCallbackLambda extends Ma.h_2 implements Ua.c_2 {
    public final Ua.b_2 callback;

    public ResultCallbackLambda(final Ka.g_2 completion, final Ua.b_2 callback) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Ka.g_2 create(final Object value, final Ka.g_2 completion) {
        // A fresh copy keeps the same callback, and the value argument is ignored.
        return new ResultCallbackLambda(completion, callback);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((ResultCallbackLambda) create((app.utils.C_2) scope, (Ka.g_2) completion)).invokeSuspend(Ga.v_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        final La.a_2 suspended = La.a_2.COROUTINE_SUSPENDED;
        bb.I_2.P($result);
        // Without a callback the body returns null instead of Ga.v_2.a.
        if (callback != null) {
            callback.d(Boolean.FALSE);
            return Ga.v_2.a;
        }
        return null;
    }
}

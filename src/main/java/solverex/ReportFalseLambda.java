package solverex;

/**
 * Behaves like ResultCallbackLambda: each run passes Boolean.FALSE to its callback.
 */
@SuppressWarnings("all")
public final class ReportFalseLambda extends Ma.h_2 implements Ua.c_2 {
    public final Ua.b_2 callback;

    public ReportFalseLambda(final Ka.g_2 completion, final Ua.b_2 callback) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Ka.g_2 create(final Object value, final Ka.g_2 completion) {
        return new ReportFalseLambda(completion, callback);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((ReportFalseLambda) create((app.utils.C_2) scope, (Ka.g_2) completion)).invokeSuspend(Ga.v_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        final La.a_2 suspended = La.a_2.COROUTINE_SUSPENDED;
        bb.I_2.P($result);
        // A null callback makes the result null rather than Ga.v_2.a.
        if (callback != null) {
            callback.d(Boolean.FALSE);
            return Ga.v_2.a;
        }
        return null;
    }
}

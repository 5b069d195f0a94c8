/*
 * Returns Boolean.TRUE when the given Class has an empty simple name, as Java gives anonymous
 * classes. Input that is not a Class throws ClassCastException.
 */
package app.reflect;

import functional.OneArgFunction;

public class AnonymousClassPredicate implements OneArgFunction {
    public static final AnonymousClassPredicate INSTANCE = new AnonymousClassPredicate();

    @Override
    public final Object invoke2(Object obj) {
        return Boolean.valueOf(((Class<?>) obj).getSimpleName().length() == 0);
    }
}

/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate: test hands the object to the delegate
 * and unboxes the Boolean it returns. kind chooses the cast applied to the delegate:
 * IapNavigationAction for 0 and 2 to 5, FilterLambda for 1, and ActionLambda for 6, 7 and any
 * other value. The delegate passed to the constructor must therefore match the type its kind
 * expects, or test throws ClassCastException.
 */
package app.filesort;

import app.prilano.ActionLambda;

import java.util.function.Predicate;

public final class KindPredicate implements Predicate {
    public final int kind;
    public final kotlin.jvm.functions.Function1 delegate;

    public KindPredicate(int i, kotlin.jvm.functions.Function1 function) {
        this.kind = i;
        this.delegate = function;
    }

    /**
     * If the delegate returns null, booleanValue throws NullPointerException; a non-Boolean result
     * fails the cast.
     */
    public final boolean test(Object obj) {
        kotlin.jvm.functions.Function1 function = this.delegate;
        switch (this.kind) {
            case 0:
                return ((Boolean) ((IapNavigationAction) function).invoke(obj)).booleanValue();
            case 1:
                return ((Boolean) ((FilterLambda) function).invoke(obj)).booleanValue();
            case 2:
                return ((Boolean) ((IapNavigationAction) function).invoke(obj)).booleanValue();
            case 3:
                return ((Boolean) ((IapNavigationAction) function).invoke(obj)).booleanValue();
            case 4:
                return ((Boolean) ((IapNavigationAction) function).invoke(obj)).booleanValue();
            case 5:
                return ((Boolean) ((IapNavigationAction) function).invoke(obj)).booleanValue();
            case 6:
                return ((Boolean) ((ActionLambda) function).invoke(obj)).booleanValue();
            case 7:
                return ((Boolean) ((ActionLambda) function).invoke(obj)).booleanValue();
            default:
                return ((Boolean) ((ActionLambda) function).invoke(obj)).booleanValue();
        }
    }
}

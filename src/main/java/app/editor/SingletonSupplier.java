/*
 * Zero-argument function whose shared INSTANCE returns NoResult.INSTANCE on every call and holds
 * no state.
 */
package app.editor;

import factory.NoResult;
import functional.ZeroArgFunction;

public class SingletonSupplier implements ZeroArgFunction {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();

    @Override
    public final Object invoke() {
        return NoResult.INSTANCE;
    }
}

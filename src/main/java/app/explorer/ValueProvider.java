/*
 * A Provider whose get returns SingletonRegistry.instance() each time it is called.
 */
package app.explorer;

import inject.Provider;
import registry.SingletonRegistry;

public final class ValueProvider implements Provider {
    @Override
    public final Object get() {
        return SingletonRegistry.instance();
    }
}

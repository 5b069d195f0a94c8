/*
 * Provider whose get returns a new retained lifecycle from ActivityRetainedModule, with a not-null
 * check on the provided value.
 */
package di.hilt;

import providers.Preconditions2;
import providers.Provider;

import retained.RetainedLifecycle;

public final class CacheFactory implements Provider {
    public static RetainedLifecycle createCache() {
        RetainedLifecycle provideCache = ActivityRetainedModule.provideCache();
        Preconditions2.checkNotNull(provideCache);
        return provideCache;
    }

    @Override
    public final Object get() {
        return createCache();
    }
}

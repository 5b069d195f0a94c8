/*
 * Exposes a ValueStoreImpl through the ValueStore interface. update wraps the caller's
 * two-argument function in an IapNavigationAction and forwards it with the continuation to the
 * wrapped store. getData returns the store's own data stream field, so both share one stream.
 */
package app.flow;

import functional.TwoArgFunction;
import app.coroutines2.ContinuationBase;
import store.ValueStore;
import store.ValueStoreImpl;
import streams.DataStream;

public final class DelegatingFlow
implements ValueStore {
    public final ValueStoreImpl store;

    public DelegatingFlow(ValueStoreImpl store) {
        this.store = store;
    }

    @Override
    public final Object update(TwoArgFunction twoArgFunction, ContinuationBase continuationBase) {
        // The action gets null as its second constructor argument; only the function and the
        // continuation come from the caller.
        IapNavigationAction iapNavigationAction = new IapNavigationAction(twoArgFunction, null);
        return this.store.update(iapNavigationAction, continuationBase);
    }

    @Override
    public final DataStream getData() {
        return this.store.data;
    }
}

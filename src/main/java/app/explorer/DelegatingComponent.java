/*
 * Keeps an AppComponent and one provider: a ValueProvider wrapped by ProviderUtils.cached, whose
 * source returns SingletonRegistry.instance().
 */
package app.explorer;

import inject.Provider;
import inject.ProviderUtils;

public final class DelegatingComponent extends DelegateBase {
    public final DelegatingComponent self = this;
    public final AppComponent appComponent;
    public final Provider provider;

    public DelegatingComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.provider = ProviderUtils.cached(new ValueProvider());
    }
}

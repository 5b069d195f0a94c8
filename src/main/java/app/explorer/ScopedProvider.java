/*
 * Pairs an AppComponent with a DependencyModule; getDelegate returns whatever the module's
 * createRegistry gives and calls it on every use.
 */
package app.explorer;

import viewmodel.ViewModelFactories;

public final class ScopedProvider extends ScopedBase {
    public final AppComponent component;
    public final DependencyModule module;

    public ScopedProvider(AppComponent component, DependencyModule module) {
        this.component = component;
        this.module = module;
    }

    public final ViewModelFactories.Registry getDelegate() {
        return this.module.createRegistry();
    }
}

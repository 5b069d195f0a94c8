/*
 * Builds the set of view model providers for one owner: each of the twenty-eight ProviderFactory
 * fields gets this component, its module and a fixed index from 0 to 27, and ProviderFactory.get
 * switches on that index to choose which view model to construct. The providers read module and
 * lifecycleOwner back from this component whenever get runs, so those two fields are the state
 * shared with them.
 */
package app.explorer;

/**
 * Holds one provider per view model binding.
 */
public final class AppComponent2 extends ComponentBase {
    /**
     * The same module instance is given to every provider, so case 16 of ProviderFactory, which
     * reaches it through this component, sees the same object as the other cases.
     */
    public final AppComponent module;

    /**
     * Handed to every view model whose constructor takes an owner, so all view models built
     * through this component share it.
     */
    public final androidx.lifecycle.V_2 lifecycleOwner;

    /**
     * The number in each field name equals the index its provider is built with; for example,
     * provider12 builds the MainViewModel case.
     */
    public final ProviderFactory provider0;
    public final ProviderFactory provider1;
    public final ProviderFactory provider2;
    public final ProviderFactory provider3;
    public final ProviderFactory provider4;
    public final ProviderFactory provider5;
    public final ProviderFactory provider6;
    public final ProviderFactory provider7;
    public final ProviderFactory provider8;
    public final ProviderFactory provider9;
    public final ProviderFactory provider10;
    public final ProviderFactory provider11;
    public final ProviderFactory provider12;
    public final ProviderFactory provider13;
    public final ProviderFactory provider14;
    public final ProviderFactory provider15;
    public final ProviderFactory provider16;
    public final ProviderFactory provider17;
    public final ProviderFactory provider18;
    public final ProviderFactory provider19;
    public final ProviderFactory provider20;
    public final ProviderFactory provider21;
    public final ProviderFactory provider22;
    public final ProviderFactory provider23;
    public final ProviderFactory provider24;
    public final ProviderFactory provider25;
    public final ProviderFactory provider26;
    public final ProviderFactory provider27;


    /**
     * The delegatingComponent argument is accepted but not stored. Module and lifecycleOwner are
     * assigned before any provider is created, because each provider keeps a reference to this
     * component and reads those fields when get runs.
     */
    public AppComponent2(AppComponent module, DelegatingComponent delegatingComponent, androidx.lifecycle.V_2 lifecycleOwner) {
        this.module = module;
        this.lifecycleOwner = lifecycleOwner;
        provider0 = new ProviderFactory(module, this, 0);
        provider1 = new ProviderFactory(module, this, 1);
        provider2 = new ProviderFactory(module, this, 2);
        provider3 = new ProviderFactory(module, this, 3);
        provider4 = new ProviderFactory(module, this, 4);
        provider5 = new ProviderFactory(module, this, 5);
        provider6 = new ProviderFactory(module, this, 6);
        provider7 = new ProviderFactory(module, this, 7);
        provider8 = new ProviderFactory(module, this, 8);
        provider9 = new ProviderFactory(module, this, 9);
        provider10 = new ProviderFactory(module, this, 10);
        provider11 = new ProviderFactory(module, this, 11);
        provider12 = new ProviderFactory(module, this, 12);
        provider13 = new ProviderFactory(module, this, 13);
        provider14 = new ProviderFactory(module, this, 14);
        provider15 = new ProviderFactory(module, this, 15);
        provider16 = new ProviderFactory(module, this, 16);
        provider17 = new ProviderFactory(module, this, 17);
        provider18 = new ProviderFactory(module, this, 18);
        provider19 = new ProviderFactory(module, this, 19);
        provider20 = new ProviderFactory(module, this, 20);
        provider21 = new ProviderFactory(module, this, 21);
        provider22 = new ProviderFactory(module, this, 22);
        provider23 = new ProviderFactory(module, this, 23);
        provider24 = new ProviderFactory(module, this, 24);
        provider25 = new ProviderFactory(module, this, 25);
        provider26 = new ProviderFactory(module, this, 26);
        provider27 = new ProviderFactory(module, this, 27);
    }
}

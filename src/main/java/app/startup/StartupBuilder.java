package app.startup;

/**
 * Builder class for StartupRegistrar.
 */
public final class StartupBuilder {
    public ContextHolder contextHolder;
    public StartupDefaults defaults;
    private StartupBuilder() {
    }
    /**
     * Builds and returns a {@link StartupRegistrar} instance based on the configured modules.
     *
     * @return A new {@link StartupRegistrar} instance.
     */
    public final StartupRegistrar build() {
        // A context holder must be set before build; the check fails if it is missing.
        a.a.d_2.a(contextHolder, ContextHolder.class);
        // Defaults are filled in lazily but are not passed on to the registrar.
        if (defaults == null) {
            this.defaults = new StartupDefaults();
        }
        StartupRegistrar startupRegistrar = new StartupRegistrar();
        startupRegistrar.registerAll();
        return startupRegistrar;
    }
    /**
     * Sets the context holder module.
     *
     * @param instance The {@link ContextHolder} instance.
     */
    public final void setContextHolder(ContextHolder instance) {
        // The module is checked before it is stored, so a null is rejected here.
        this.contextHolder = (ContextHolder) a.a.d_2.a(instance);
    }

    /**
     * Extra constructor that ignores its argument and delegates to the private one.
     */
    public StartupBuilder(int i) {
        this();
    }
}

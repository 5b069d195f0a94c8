/*
 * A single Provider class that serves seven different values from one PerfModule, with
 * providerIndex choosing which module method get calls. Every branch passes the result through
 * Preconditions2.checkNotNull before returning it.
 */
package perf.di;

import S5.AppHandle;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import k6.ClientProvider;

import l6.SessionSource;

import sa.Preconditions2;
import sa.Provider;

import t6.PerfConfig;

public final class PerfModuleFactory implements Provider {
    /**
     * Index map: 0 is the config resolver, 1 the app handle, 2 the session source, 3 the client
     * provider, 4 the remote config manager and 5 the session manager. Any other value gives the
     * second network client, so both 6 and -1 return it.
     */
    public final int providerIndex;
    public final PerfModule module;

    public PerfModuleFactory(PerfModule module, int providerIndex) {
        this.providerIndex = providerIndex;
        this.module = module;
    }

    @Override
    public final Object get() {
        // Each get calls the module again. Indices 0, 4 and 5 return whatever getInstance gives at
        // that moment, while the others return the objects stored in the module.
        switch (providerIndex) {
            case 0:
                {
                    PerfConfig config = module.provideConfigResolver();
                    Preconditions2.checkNotNull(config);
                    return config;
                }
            case 1:
                {
                    AppHandle app = module.provideAppProvider();
                    Preconditions2.checkNotNull(app);
                    return app;
                }
            case 2:
                {
                    SessionSource session = module.provideSessionProvider();
                    Preconditions2.checkNotNull(session);
                    return session;
                }
            case 3:
                {
                    ClientProvider client = module.provideClientProvider();
                    Preconditions2.checkNotNull(client);
                    return client;
                }
            case 4:
                {
                    RemoteConfigManager manager = module.provideRemoteConfigManager();
                    Preconditions2.checkNotNull(manager);
                    return manager;
                }
            case 5:
                {
                    SessionManager manager = module.provideSessionManager();
                    Preconditions2.checkNotNull(manager);
                    return manager;
                }
            default:
                {
                    ClientProvider client = module.provideSecondNetworkClient();
                    Preconditions2.checkNotNull(client);
                    return client;
                }
        }
    }
}

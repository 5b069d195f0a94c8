/*
 * Dagger providers for performance monitoring. Four dependencies are taken in through the
 * constructor and returned unchanged. The config resolver, remote config manager and session
 * manager are fetched from their classes' getInstance calls on every request.
 */
package perf.di;

import S5.AppHandle;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import dagger.Provides;

import k6.ClientProvider;

import l6.SessionSource;

import t6.PerfConfig;

public final class PerfModule {

    public final AppHandle appProvider;
    public final SessionSource sessionProvider;
    public final ClientProvider clientProvider;
    public final ClientProvider networkProvider;

    /**
     * clientProvider and networkProvider have the same type, so swapping these two arguments
     * silently swaps what provideClientProvider and provideSecondNetworkClient return.
     */
    public PerfModule(AppHandle appProvider, SessionSource sessionProvider,
            ClientProvider clientProvider, ClientProvider networkProvider) {
        this.appProvider = appProvider;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
        this.networkProvider = networkProvider;
    }

    @Provides
    public PerfConfig provideConfigResolver() {
        return PerfConfig.getInstance();
    }

    @Provides
    public AppHandle provideAppProvider() {
        return appProvider;
    }

    @Provides
    public SessionSource provideSessionProvider() {
        return sessionProvider;
    }

    @Provides
    public ClientProvider provideClientProvider() {
        return clientProvider;
    }

    @Provides
    public RemoteConfigManager provideRemoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    @Provides
    public SessionManager provideSessionManager() {
        return SessionManager.getInstance();
    }

    @Provides
    public ClientProvider provideSecondNetworkClient() {
        return networkProvider;
    }
}

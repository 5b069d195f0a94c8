/*
 * Dagger module whose provider returns a new ViewModelCleanup as the retained lifecycle on every
 * call.
 */
package di.hilt;

import dagger.Provides;

import retained.RetainedLifecycle;

import viewmodel.ViewModelCleanup;

public abstract class ActivityRetainedModule {
    @Provides
    public static RetainedLifecycle provideCache() {
        return new ViewModelCleanup();
    }
}

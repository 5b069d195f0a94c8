/*
 * Static provider helper that takes the Context from an ApplicationModule and passes it through
 * Preconditions2.checkNotNull before returning it.
 */
package app.di.context;

import android.content.Context;

import injection.Preconditions2;
import injection.Provider;

public abstract class ProvideContextFactory implements Provider {
    public static Context provideContext(ApplicationModule applicationModule) {
        Context context = applicationModule.provideContext();
        Preconditions2.checkNotNull(context);
        return context;
    }
}

/*
 * Dependency-injection module that holds one Context and provides it, along with the Application
 * that ApplicationProvider obtains from that context.
 */
package app.di.context;

import android.app.Application;
import android.content.Context;

import appcontext.ApplicationProvider;
import dagger.Provides;

public final class ApplicationModule {
    public final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Provides
    public Application provideApplication() {
        return ApplicationProvider.getApplication(context);
    }

    @Provides
    public Context provideContext() {
        // Returns the stored context as given, with no null check at this level.
        return context;
    }
}

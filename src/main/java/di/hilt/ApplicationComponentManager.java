/*
 * Lazily creates the application-wide component from the injected holder. Double-checked locking
 * on a volatile field ensures every caller gets the same instance, even under concurrent first
 * access.
 */
package di.hilt;

import app.explorer.AppComponent;

import components.GeneratedComponentManager;

public final class ApplicationComponentManager implements GeneratedComponentManager {
    public final com.bumptech.glide.h_2 glideHolder;
    public final Object lock = new Object();
    public volatile AppComponent component;

    public ApplicationComponentManager(com.bumptech.glide.h_2 glideHolder) {
        this.glideHolder = glideHolder;
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.glideHolder.E();
                }
            }
        }
        return this.component;
    }
}

/*
 * Abstract source of settings, read as a whole map or one key at a time.
 */
package app.flow;

import java.util.Map;

public abstract class FlowSettings {
    public abstract Map getEntries();

    public abstract Object resolve(SettingKey key);
}

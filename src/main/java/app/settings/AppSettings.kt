package app.settings

import factory.Config
import factory.Defaults
import factory.FlagSet
import factory.Presets

/**
 * Settings holding a flag set; [DEFAULT] is the shared instance.
 */
class AppSettings(val flags: FlagSet, defaults: Defaults) {

    /**
     * Insertion-ordered map, so iterating the overrides visits them in the order they were first
     * put.
     */
    private val overrides = LinkedHashMap<Config, Any>()

    companion object {
        @JvmField
        val DEFAULT = AppSettings(FlagSet.standard, Presets.defaults())
    }
}

/*
 * Builds the app shortcut settings from remote config. It first looks for a region override by
 * reflection: the property named vn, or, if that is missing or the device languages lack vi, the
 * property named after the device country. A found override wins. Otherwise the performance tier
 * picks one of three nested models, and its four flags are copied into an AppShortcutConfig.
 */
package app.remoteconfig

import com.elnetra.base.config.remote.model.configscreen.ConfigScreenAppShortCutModel
import config.AppShortcutConfig
import java.util.Locale
import kotlin.reflect.full.memberProperties
import locale.countryCode
import locale.deviceLanguages
import app.quality.PerformanceTier
import app.analytics.session.AdConfigKeys
import shortcut.AppShortcutConfigResolver

/**
 * Falls back to AppShortcutConfigResolver.DEFAULT when the remote key has no parsed value;
 * otherwise returns the settings of the region or tier, or a fresh AppShortcutConfig without them.
 */
class AppShortcutLoader(private val viewModel: RemoteConfigRepository, private val tier: PerformanceTier) {
    fun load(): AppShortcutConfig {
        val rawValue = viewModel.remoteConfigService.getConfig<ConfigScreenAppShortCutModel>(AdConfigKeys.AppShortcut)
            ?: return AppShortcutConfigResolver.DEFAULT
        // The resolver is used here only for its context, which supplies the country code.
        val resolver = AppShortcutConfigResolver(viewModel.context, tier)
        rawValue.isEnableAppShortCut
        rawValue.isEnableAppShortcutUninstall
        rawValue.isEnableOpenAppAdsFromUninstallShortcut
        rawValue.isEnableOpenAppAdsFromShortcut
        val shortcutTier1 = rawValue.tier1
        val shortcutTier2 = rawValue.tier2
        val shortcutTier3 = rawValue.tier3
        // Region overrides are read from the model property named after the region
        var regionValue: ConfigScreenAppShortCutModel? = try {
            ConfigScreenAppShortCutModel::class.memberProperties
                .firstOrNull { it.name == "vn" }
                ?.getter?.call(rawValue) as ConfigScreenAppShortCutModel?
        } catch (e: Exception) {
            null
        }
        // Example: if vn holds a model but the device languages lack vi, that model is dropped. A
        // country code of US is then lowercased to us and looked up, and no matching property
        // leaves null.
        if (regionValue == null || !deviceLanguages().contains("vi")) {
            val regionName = countryCode(resolver.context).lowercase(Locale.ROOT)
            regionValue = try {
                ConfigScreenAppShortCutModel::class.memberProperties
                    .firstOrNull { it.name == regionName }
                    ?.getter?.call(rawValue) as ConfigScreenAppShortCutModel?
            } catch (e: Exception) {
                null
            }
        }
        // The tier fallback is used only when there is no override, and an unmatched tier gives
        // null.
        val shortcutAds = regionValue ?: when (tier) {
            is PerformanceTier.TierOne -> shortcutTier1
            is PerformanceTier.TierTwo -> shortcutTier2
            is PerformanceTier.TierThree -> shortcutTier3
            else -> null
        }
        shortcutAds?.let { shortcut ->
            return AppShortcutConfig(
                shortcut.isEnableAppShortCut,
                shortcut.isEnableAppShortcutUninstall,
                shortcut.isEnableOpenAppAdsFromUninstallShortcut,
                shortcut.isEnableOpenAppAdsFromShortcut,
            )
        }
        // A null tier model ends here with a default-built config, not the resolver's DEFAULT,
        // which applies only when the remote key has no value.
        return AppShortcutConfig()
    }
}

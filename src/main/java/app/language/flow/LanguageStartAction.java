package app.language.flow;

import com.elnetra.featurefirst.language.BaseLanguageActivity;

import adresult.BannerAdShownEvent;
import adresult.EditorActionResult;
import adresult.EditorGroupEvent;

import ads.AdManager;

import app.remoteconfig.AdConfigProvider;

import common.ActivityViews;
import app.analytics.AnalyticsLogger;

import core.Unit;

import coroutine.CoroutineLauncher;

import functional.ZeroArgFunction;

import lifecycle.LifecycleScopes;

import reflection.PropertyRef;

/**
 * One class stands for several lambdas, and index picks the behavior; any index from 5 up falls
 * into the default branch.
 */
public final class LanguageStartAction implements ZeroArgFunction {
    public final BaseLanguageActivity activity;
    public final int index;

    public LanguageStartAction(BaseLanguageActivity baseLanguageActivity, int i) {
        this.index = i;
        this.activity = baseLanguageActivity;
    }

    @Override
    public final Object invoke() {
        BaseLanguageActivity baseLanguageActivity = this.activity;
        switch (this.index) {
            case 0:
                PropertyRef[] propertyRefArr = BaseLanguageActivity.bindingProperties;
                // Index 0 returns the language screen config instead of Unit.
                return ((AdConfigProvider) baseLanguageActivity.getAdConfig()).getLanguageScreenConfig();
            case 1:
                PropertyRef[] propertyRefArr2 = BaseLanguageActivity.bindingProperties;
                baseLanguageActivity.finish();
                return Unit.INSTANCE;
            case 2:
                // The analytics events are skipped once the activity has been destroyed, but the
                // language is still applied.
                if (!BaseLanguageActivity.activityDestroyed) {
                    AnalyticsLogger.logEvent(baseLanguageActivity.getAnalytics(), "first_open_2_language_save_clicked");
                    AnalyticsLogger.logEvent(baseLanguageActivity.getAnalytics(), "first_open_2_language_save_primary_clicked");
                }
                baseLanguageActivity.applySelectedLanguage();
                return Unit.INSTANCE;
            case 3:
                if (!BaseLanguageActivity.activityDestroyed) {
                    AnalyticsLogger.logEvent(baseLanguageActivity.getAnalytics(), "first_open_2_language_save_clicked");
                    AnalyticsLogger.logEvent(baseLanguageActivity.getAnalytics(), "first_open_2_language_save_secondary_clicked");
                }
                baseLanguageActivity.applySelectedLanguage();
                return Unit.INSTANCE;
            case 4:
                if (!BaseLanguageActivity.activityDestroyed) {
                    AnalyticsLogger.logEvent(baseLanguageActivity.getAnalytics(), "first_open_2_language_save_clicked");
                    AnalyticsLogger.logEvent(baseLanguageActivity.getAnalytics(), "first_open_2_language_save_primary_clicked");
                }
                baseLanguageActivity.applySelectedLanguage();
                return Unit.INSTANCE;
            default:
                PropertyRef[] propertyRefArr3 = BaseLanguageActivity.bindingProperties;
                if (baseLanguageActivity.getViewState().launchOnStart) {
                    CoroutineLauncher.launch(LifecycleScopes.scopeOf(baseLanguageActivity), null, new HideBannerCoroutine(baseLanguageActivity, null), 3);
                }
                AnalyticsLogger.launchInLifecycle(baseLanguageActivity, new ShowBannerCoroutine(baseLanguageActivity, null));
                baseLanguageActivity.updateButtonStates(true);
                // The bottom banner is shown only when ads are not hidden and no language change
                // is pending; setting pendingLanguageChange below makes this block run once.
                if (!baseLanguageActivity.getViewState().adsHidden && !baseLanguageActivity.pendingLanguageChange) {
                    EditorActionResult adResult = ((AdManager) baseLanguageActivity.getDataStore()).getAdState(0, "language_2_bottom");
                    // Only a loaded banner result or group event counts as ready, and the ad place
                    // must also be enabled.
                    if (adResult != null && (adResult instanceof BannerAdShownEvent || adResult instanceof EditorGroupEvent)
                            && ((AdManager) baseLanguageActivity.getDataStore()).getAdPlace("language_2_bottom").isEnabled()) {
                        // The preload success event is logged at most once, and never for premium
                        // users.
                        if (!baseLanguageActivity.languageApplied && !baseLanguageActivity.getEventBus().isPremium()) {
                            baseLanguageActivity.languageApplied = true;
                            AnalyticsLogger.trackEvent(baseLanguageActivity.getAnalytics(), "language_2_preload_success");
                        }
                        baseLanguageActivity.pendingLanguageChange = true;
                        ActivityViews.showAd(baseLanguageActivity.getDataStore(), baseLanguageActivity, "language_2_bottom", 0, 12);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Bundles the language screen's no-argument actions into one Function0, with the action picked by
 * index. Index 0 returns the language screen config from remote config, 1 finishes the activity,
 * and 2 to 4 log save-click analytics and save the selected language. Any other index runs the
 * banner setup: it launches coroutines to hide and show the banner, enables the buttons, and shows
 * the bottom ad for place language_2_bottom. Once that ad is shown, pendingLanguageChange stays
 * true on the activity, so later runs skip the ad block unless something resets it.
 */
package app.language.flow;

import com.elnetra.featurefirst.language.BaseLanguageActivity;

import app.ads.events.BannerAdShownEvent;
import app.ads.events.EditorActionResult;
import app.ads.events.EditorGroupEvent;

import app.admob.AdmobManager;

import app.remoteconfig.AdConfigProvider;

import fb.ActivityViews;
import app.analytics.AnalyticsLogger;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LanguageStartAction implements Function0<Object> {
    public final BaseLanguageActivity activity;
    /**
     * Values 0 to 4 pick fixed actions; any other value runs the default banner branch.
     */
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
                // The only branch that returns a real value; every other branch returns
                // Unit.INSTANCE.
                return ((AdConfigProvider) baseLanguageActivity.getRemoteConfig()).getLanguageScreenConfig();
            case 1:
                baseLanguageActivity.finish();
                return Unit.INSTANCE;
            case 2:
                // The analytics events are skipped once the activity has been destroyed, but the
                // language is still saved.
                if (!BaseLanguageActivity.activityDestroyed) {
                    AnalyticsLogger.logEvent(baseLanguageActivity.getAnalytics(), "first_open_2_language_save_clicked");
                    AnalyticsLogger.logEvent(baseLanguageActivity.getAnalytics(), "first_open_2_language_save_primary_clicked");
                }
                baseLanguageActivity.saveSelectedLanguage();
                return Unit.INSTANCE;
            case 3:
                // Branch 3 differs from branch 2 only in logging the secondary event instead of
                // the primary one. activityDestroyed is static, so every BaseLanguageActivity
                // instance shares it.
                if (!BaseLanguageActivity.activityDestroyed) {
                    AnalyticsLogger.logEvent(baseLanguageActivity.getAnalytics(), "first_open_2_language_save_clicked");
                    AnalyticsLogger.logEvent(baseLanguageActivity.getAnalytics(), "first_open_2_language_save_secondary_clicked");
                }
                baseLanguageActivity.saveSelectedLanguage();
                return Unit.INSTANCE;
            case 4:
                // Branch 4 repeats branch 2 exactly, primary event included.
                if (!BaseLanguageActivity.activityDestroyed) {
                    AnalyticsLogger.logEvent(baseLanguageActivity.getAnalytics(), "first_open_2_language_save_clicked");
                    AnalyticsLogger.logEvent(baseLanguageActivity.getAnalytics(), "first_open_2_language_save_primary_clicked");
                }
                baseLanguageActivity.saveSelectedLanguage();
                return Unit.INSTANCE;
            default:
                // hideBanner is launched only when launchOnStart is set, while showBanner is
                // launched on every run, each through its own AnalyticsLogger.launchInLifecycle
                // call.
                if (baseLanguageActivity.getViewState().launchOnStart) {
                    AnalyticsLogger.launchInLifecycle(baseLanguageActivity, (scope, continuation) -> HideBannerCoroutineKt.hideBanner(baseLanguageActivity, continuation));
                }
                AnalyticsLogger.launchInLifecycle(baseLanguageActivity, (scope, continuation) -> ShowBannerCoroutineKt.showBanner(baseLanguageActivity, continuation));
                baseLanguageActivity.updateButtonStates(true);
                // The ad block runs only while ads are not hidden and pendingLanguageChange is
                // still false.
                if (!baseLanguageActivity.getViewState().adsHidden && !baseLanguageActivity.pendingLanguageChange) {
                    // getInlineAd(0, ...) may return null. Only a BannerAdShownEvent or
                    // EditorGroupEvent result, with the place enabled, leads to showing the
                    // banner. A null result or any other EditorActionResult leaves
                    // pendingLanguageChange false, so the next run tries again.
                    EditorActionResult adResult = ((AdmobManager) baseLanguageActivity.getAdManager()).getInlineAd(0, "language_2_bottom");
                    if (adResult != null && (adResult instanceof BannerAdShownEvent || adResult instanceof EditorGroupEvent)
                            && baseLanguageActivity.getAdManager().getAdPlace("language_2_bottom").isEnabled()) {
                        // The preload-success event is logged at most once per activity, guarded
                        // by languageApplied, and never for premium users.
                        if (!baseLanguageActivity.languageApplied && !baseLanguageActivity.getAppSettings().isPremium()) {
                            baseLanguageActivity.languageApplied = true;
                            AnalyticsLogger.trackEvent(baseLanguageActivity.getAnalytics(), "language_2_preload_success");
                        }
                        // Set before the banner is shown, so later runs of this branch skip the
                        // whole ad block.
                        baseLanguageActivity.pendingLanguageChange = true;
                        ActivityViews.showBottomBanner(baseLanguageActivity.getAdManager(), baseLanguageActivity, "language_2_bottom");
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

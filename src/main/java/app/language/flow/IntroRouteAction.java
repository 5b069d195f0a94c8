/*
 * Decides where the language screen goes next. If isFirstLaunchDone() and isLanguageLocked() are
 * both false, the activity simply finishes. Otherwise, an enabled introduction screen config picks
 * one of three intro activities by version, each started with the activity's titleText. A disabled
 * config hands over to IntroRouter.openNextScreen with the event bus and ad config.
 */
package app.language.flow;

import com.elnetra.featurefirst.intro.IntroActivity;
import com.elnetra.featurefirst.introv2.IntroV2Activity;
import com.elnetra.featurefirst.introv3.IntroV3Activity;
import com.elnetra.featurefirst.language.BaseLanguageActivity;

import app.remoteconfig.AdConfigProvider;

import core.LazyValue;
import core.Unit;

import functional.OneArgFunction;

import navigation.IntroRouter;

import reflection.PropertyRef;

public final class IntroRouteAction implements OneArgFunction {
    public final BaseLanguageActivity activity;

    public IntroRouteAction(BaseLanguageActivity baseLanguageActivity) {
        this.activity = baseLanguageActivity;
    }

    /**
     * The argument must be a Number: anything else throws ClassCastException and null throws
     * NullPointerException. Its value does not change the route, which depends only on the
     * activity's state and ad config.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        PropertyRef[] propertyRefArr = BaseLanguageActivity.bindingProperties;
        BaseLanguageActivity baseLanguageActivity = this.activity;
        // Finishing happens only when both checks are false. If either one is true, the flow moves
        // on to the intro or the next screen.
        if (!baseLanguageActivity.isFirstLaunchDone() && !baseLanguageActivity.isLanguageLocked()) {
            baseLanguageActivity.finish();
        } else if (((AdConfigProvider) baseLanguageActivity.getAdConfig()).getIntroductionScreenConfig().enabled) {
            // Version 2 opens IntroV2Activity and 3 opens IntroV3Activity. Any other value, such
            // as 0 or 1, opens IntroActivity through startFromShortcut.
            int introVersion = ((AdConfigProvider) baseLanguageActivity.getAdConfig()).getIntroductionScreenConfig().version;
            // titleText is read with getValue() and cast to String in each branch, so a non-String
            // value throws ClassCastException.
            LazyValue titleText = baseLanguageActivity.titleText;
            if (introVersion == 2) {
                IntroV2Activity.IntroV2Launcher.launch(IntroV2Activity.Companion, baseLanguageActivity, (String) titleText.getValue());
            } else if (introVersion != 3) {
                IntroActivity.IntroLauncher.startFromShortcut(IntroActivity.launcher, baseLanguageActivity, (String) titleText.getValue());
            } else {
                IntroV3Activity.IntroV3Launcher.startFromShortcut(IntroV3Activity.companion, baseLanguageActivity, (String) titleText.getValue());
            }
        } else {
            IntroRouter.openNextScreen(baseLanguageActivity, baseLanguageActivity.getEventBus(), baseLanguageActivity.getAdConfig());
        }
        return Unit.INSTANCE;
    }
}

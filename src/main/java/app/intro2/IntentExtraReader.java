/*
 * Reads one required extra from the activity's launching intent, chosen by mode: mode 0 returns
 * the shortcut target screen as a String, and any other mode returns the change-language flag as a
 * Boolean. A missing intent, missing extras or a value of the wrong type throws
 * IllegalArgumentException carrying the key name.
 */
package app.intro2;

import android.content.Intent;
import android.os.BaseBundle;

import com.elnetra.featurefirst.introv2.IntroV2Activity;

import functional.ZeroArgFunction;

/**
 * Reads intent extras from the Activity.
 */
public final class IntentExtraReader implements ZeroArgFunction {
    
    public final int mode;
    public final IntroV2Activity activity;
    
    public IntentExtraReader(IntroV2Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
        // Only 0 is matched, so modes 1 and -5 both read the boolean extra.
        switch (mode) {
            case 0:
                return readShortcutTargetScreen();
            default:
                return readIsOpenFromChangeLanguage();
        }
    }
    
    private Object readShortcutTargetScreen() {
        Intent intent = activity.getIntent();
        Object value = null;
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                value = extras.get("KEY_SHORTCUT_TARGET_SCREEN");
            }
        }
        // A null value also fails instanceof, so an absent key throws instead of returning null.
        if (value instanceof String) {
            return (String) value;
        }
        throw new IllegalArgumentException("KEY_SHORTCUT_TARGET_SCREEN");
    }
    
    private Object readIsOpenFromChangeLanguage() {
        Intent intent = activity.getIntent();
        Object value = null;
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                value = extras.get("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE");
            }
        }
        // A flag stored as a String, such as "true", is not a Boolean and throws.
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        throw new IllegalArgumentException("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE");
    }
}

/*
 * Supplies one launch extra from the activity's Intent, chosen by kind. Kind 0 reads the String
 * under KEY_SHORTCUT_TARGET_SCREEN, and any other kind reads the Boolean under
 * KEY_IS_OPEN_FROM_CHANGE_LANGUAGE. A missing Intent, missing extras, an absent key or a value of
 * the wrong type all end in an IllegalArgumentException whose message is the key.
 */
package intro;

import android.content.Intent;
import android.os.BaseBundle;

import com.elnetra.featurefirst.introv3.IntroV3Activity;

import functional.ZeroArgFunction;

public final class IntroExtraSupplier implements ZeroArgFunction {

    public final int kind;
    public final IntroV3Activity activity;

    public IntroExtraSupplier(IntroV3Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object extra;
        BaseBundle extras;
        IntroV3Activity activity = this.activity;
        switch (kind) {
            case 0:
                Intent intent = activity.getIntent();
                if (intent == null || (extras = intent.getExtras()) == null) {
                    extra = null;
                } else {
                    extra = extras.get("KEY_SHORTCUT_TARGET_SCREEN");
                }
                // The type check turns a wrongly typed value into null, so it fails the same way
                // as an absent key.
                if (!(extra instanceof String)) {
                    extra = null;
                }
                if (extra != null) {
                    return extra;
                }
                throw new IllegalArgumentException("KEY_SHORTCUT_TARGET_SCREEN");
            default:
                Intent intent2 = activity.getIntent();
                if (intent2 == null || (extras = intent2.getExtras()) == null) {
                    extra = null;
                } else {
                    extra = extras.get("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE");
                }
                // A Boolean false is still returned; only null or a non-Boolean value throws.
                if (!(extra instanceof Boolean)) {
                    extra = null;
                }
                if (extra != null) {
                    return extra;
                }
                throw new IllegalArgumentException("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE");
        }
    }
}

/*
 * Reads one typed extra from the language activity's launching intent, with the key chosen by
 * index: 0 reads KEY_IS_OPEN_FROM_SPLASH, 1 reads KEY_SHORTCUT_TARGET_SCREEN and any other value
 * reads KEY_BACK_FROM_INTRODUCTION. A null intent or null extras bundle counts the same as a
 * missing key.
 */
package app.language.flow;

import android.content.Intent;
import android.os.BaseBundle;

import com.elnetra.featurefirst.language.BaseLanguageActivity;

import functional.ZeroArgFunction;

public final class IntentExtrasLookup implements ZeroArgFunction {
    public final BaseLanguageActivity activity;
    public final int index;

    public IntentExtrasLookup(BaseLanguageActivity baseLanguageActivity, int i) {
        this.index = i;
        this.activity = baseLanguageActivity;
    }

    @Override
    public final Object invoke() {
        BaseLanguageActivity baseLanguageActivity = this.activity;
        switch (this.index) {
            case 0: {
                Intent intent = baseLanguageActivity.getIntent();
                BaseBundle extras;
                // A missing, null or non-Boolean value becomes Boolean.TRUE, so this branch
                // returns a value instead of throwing. For example, the string "false" stored
                // under the key yields TRUE.
                Object value = (intent == null || (extras = intent.getExtras()) == null) ? null : extras.get("KEY_IS_OPEN_FROM_SPLASH");
                if (!(value instanceof Boolean)) {
                    value = Boolean.TRUE;
                }
                if (value == null) {
                    throw new IllegalArgumentException("KEY_IS_OPEN_FROM_SPLASH");
                }
                return value;
            }
            case 1: {
                Intent intent = baseLanguageActivity.getIntent();
                BaseBundle extras;
                Object value = (intent == null || (extras = intent.getExtras()) == null) ? null : extras.get("KEY_SHORTCUT_TARGET_SCREEN");
                // Only a String is accepted. A missing extra, or one of another type such as an
                // Integer, throws IllegalArgumentException with the key as its message.
                Object result = value instanceof String ? value : null;
                if (result == null) {
                    throw new IllegalArgumentException("KEY_SHORTCUT_TARGET_SCREEN");
                }
                return result;
            }
            default: {
                Intent intent = baseLanguageActivity.getIntent();
                BaseBundle extras;
                Object value = (intent == null || (extras = intent.getExtras()) == null) ? null : extras.get("KEY_BACK_FROM_INTRODUCTION");
                // Unlike branch 0 there is no fallback here: the extra must be present and
                // Boolean, or IllegalArgumentException naming the key is thrown.
                Object result = value instanceof Boolean ? value : null;
                if (result == null) {
                    throw new IllegalArgumentException("KEY_BACK_FROM_INTRODUCTION");
                }
                return result;
            }
        }
    }
}

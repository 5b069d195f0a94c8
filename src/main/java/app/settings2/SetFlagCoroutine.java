/*
 * Coroutine body that writes a boolean into one delegated property of the settings fragment's app
 * preferences. invoke builds a fresh instance through create with the same fragment and flag, then
 * runs invokeSuspend at once, which finishes without suspending and returns Unit.
 */
package app.settings2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import prefs.AppPreferences;

import kotlin.reflect.KProperty;
import kotlin.ResultKt;

public final class SetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingFragment settings;
    public final boolean enabled;

    public SetFlagCoroutine(SettingFragment settingFragment, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.settings = settingFragment;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetFlagCoroutine(this.settings, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure result, so no preference is
        // written in that case.
        ResultKt.throwOnFailure(obj);
        AppPreferences preferences = this.settings.getAppPreferences();
        // The delegate receives the owning preferences object, the property metadata entry at
        // index 30 and the boxed flag.
        KProperty property = AppPreferences.PROPERTIES[30];
        Boolean value = this.enabled;
        preferences.flagDelegate.setValue(preferences, property, value);
        return Unit.INSTANCE;
    }
}

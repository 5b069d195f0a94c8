package app.settings2;

import app.coroutines2.SuspendLambdaBase;

import app.utils.CoroutineScope;

import core.Unit;

import kotlin.coroutines.Continuation;

import functional.TwoArgFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import prefs.AppPreferences;

import runtime.PropertyRef;
import runtime.RuntimeHelpers;

/**
 * Two-argument suspend lambda taking (scope, continuation) that stores enabled in the preferences
 * flag.
 */
public final class SetFlagCoroutine extends SuspendLambdaBase implements TwoArgFunction {
    public final SettingFragment settings;
    public final boolean enabled;

    public SetFlagCoroutine(SettingFragment settingFragment, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.settings = settingFragment;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets a fresh copy with the same captured settings and enabled value, bound to
        // the new continuation.
        return new SetFlagCoroutine(this.settings, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // There is no suspension point, so the write finishes synchronously and Unit is returned
        // on the first run.
        RuntimeHelpers.checkResult(obj);
        AppPreferences preferences = this.settings.getPreferences();
        // Index 30 must stay in step with the flag property's position in
        // AppPreferences.PROPERTIES.
        PropertyRef property = AppPreferences.PROPERTIES[30];
        Boolean value = this.enabled;
        preferences.flagDelegate.setValue(preferences, property, value);
        return Unit.INSTANCE;
    }
}

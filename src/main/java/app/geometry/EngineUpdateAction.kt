/*
 * Resets an EngineState that arrives as an untyped argument, choosing the reset by kind. Both
 * branches clear hasChanged.
 */
package app.geometry

import app.engine.EngineState
import functional.OneArgFunction

class EngineUpdateAction(val engine: ContentLayoutHolder, val kind:Int) : OneArgFunction {
    override fun invoke2(arg:Any?): Any? {
        return when(kind)
        {
            // Kind 0 restores the layout's default value and stops seeking; every other kind loads
            // the current speed instead.
            0 -> {
                // A non-EngineState argument throws ClassCastException here.
                arg as EngineState
                arg.value  = engine.layout.defaultValue
                arg.hasChanged = false
                arg.isSeeking = false
            }
            else -> {
                arg as EngineState
                arg.value = engine.speedConfig.currentSpeed
                arg.hasChanged = false
            }
        }
    }
}

/*
 * Puts a track into an EngineState, clears its pending value, and sets the play flags according to
 * kind. The when result is Unit, since each branch ends in an assignment.
 */
package app.geometry

import app.engine.EngineState
import functional.OneArgFunction

class StateResetAction(val track: PlaybackTrack, val kind:Int) : OneArgFunction {
    override fun invoke2(arg: Any?): Any? {
        return when(kind)
        {
            // Kind 0 is stopped: neither playing nor paused.
            0 -> {
                // Throws ClassCastException if arg is not an EngineState.
                arg as EngineState
                arg.track = track
                arg.pending = null
                arg.isPlaying = false
                arg.isPaused = false
            }
            // Kind 1 sets both isPlaying and isPaused.
            1 -> {
                arg as EngineState
                arg.track = track
                arg.pending = null
                arg.isPlaying = true
                arg.isPaused = true
            }
            else -> {
                // Any other kind is paused but not playing.
                arg as EngineState
                arg.track = track
                arg.pending = null
                arg.isPlaying = false
                arg.isPaused = true
            }
        }
    }
}

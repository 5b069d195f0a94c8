/*
 * Wraps android.util.Log for one tag and filters calls against a fixed LEVEL. Each method logs
 * only when LEVEL is no higher than its own level: verbose 0, info 1, warn 2.
 */
package app.geometry

import android.util.Log

class Logger(val tag:String) {
    companion object {
        private const val LEVEL = 3

        /**
         * Joins args with spaces only when LEVEL <= level; otherwise it returns an empty string.
         * For example, level 1 against LEVEL 3 gives "".
         */
        fun formatMessage(level:Int, vararg args:Any):String
        {
            return if (LEVEL <= level)
                args.joinToString(" ")
            else
                ""
        }
    }
    fun info(msg:String) {
        if (LEVEL <= 1)
            Log.i(tag, msg)
    }
    fun infoArgs(vararg args:Any) {
        info(formatMessage(1, *args))
    }
    fun verboseArgs(vararg args:Any) {
        val msg = formatMessage(0, *args)
        if (LEVEL <= 0)
            Log.v(tag, msg)
    }
    fun warn(msg:String) {
        if (LEVEL <= 2)
            Log.w(tag, msg)
    }
}

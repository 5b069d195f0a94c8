/*
 * Defers one of several constructions until it is invoked, with the integer kind choosing which
 * branch casts the stored argument and builds the result. Each branch assumes that arg has the
 * type it casts to, so a mismatched pair throws ClassCastException only when invoke runs. The
 * result is typed Any, so callers must know which kind they created.
 */
package factory

import app.admob.AdmobManager
import app.remoteconfig.AdConfigProvider
import analytics.AnalyticsTracker
import billing.BillingManager
import functional.ZeroArgFunction
import request.Request
import sqlite.SqliteConfig
import sqlite.SqliteHelper
import views.ActivityViews
import java.io.File

// Zero-argument function whose result is selected by [kind].
class LazyProvider(
    val arg: Any,
    val kind: Int,
) : ZeroArgFunction {

    /**
     * Any kind outside 0 to 4 falls through to the last branch.
     */
    override fun invoke(): Any = when (kind) {
        0 -> (arg as Iterable<*>).iterator()
        // Compiles the request's SQL on the writable database.
        1 -> {
            val query = arg as Request
            val sql = query.query()
            val database = query.database
            // Both assertions run before the writable database is opened and the statement is
            // compiled.
            database.assertNotMainThread()
            database.assertNotSuspendingTransaction()
            database.openHelper.writableDatabase.compileStatement(sql)
        }
        2 -> {
            val configurator = arg as SqliteConfig
            // The database file goes to the no-backup directory when requested
            val context = configurator.context
            // A null name gives a null path, and a name without noBackup is passed through
            // unchanged rather than resolved against a directory.
            val dbPath: String? = when {
                configurator.name != null ->
                    if (configurator.noBackup) File(context.noBackupFilesDir, configurator.name).absolutePath
                    else configurator.name
                else -> null
            }
            SqliteHelper(context, dbPath, com.bumptech.glide.h_2(), configurator.callback)
                .apply { setWriteAheadLoggingEnabled(configurator.writeAheadLogging) }
        }
        3 -> {
            ActivityViews.create((arg as AdmobManager).context)
        }
        4 -> {
            ((arg as BillingManager).configProvider as AdConfigProvider).config.iapConfig
        }
        else -> {
            com.facebook.appevents.s_2((arg as AnalyticsTracker).context)
        }
    }
}

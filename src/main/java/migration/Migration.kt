package migration

import errors.MissingOverrideException

import sqlite.SQLiteConnection

import sqlitedb.Database

import sqlitedriver.DatabaseConnection

/**
 * Subclasses override one of the two migrate overloads; a call that reaches a default that is not
 * overridden throws MissingOverrideException.
 */
public abstract class Migration(@JvmField public val startVersion: Int, @JvmField public val endVersion: Int) {

    /**
     * Runs the migration on the given connection.
     *
     * Unless overridden, only connections that wrap a database are supported; their database is
     * passed on to [migrate] with a [Database].
     *
     * @param connection The SQLite connection.
     */
    public open fun migrate(connection: SQLiteConnection) {
        // Only a DatabaseConnection can hand a Database to migrate(Database). Any other connection
        // needs this overload overridden.
        if (connection !is DatabaseConnection) {
            throw MissingOverrideException(
                "Migration functionality with a provided SQLiteDriver requires overriding " +
                    "the migrate(SQLiteConnection) function.",
                0
            )
        }
        migrate(connection.db)
    }

    /**
     * Runs the migration on the given database. Must be overridden; the default throws.
     *
     * @param db The SQLite database.
     */
    public open fun migrate(db: Database) {
        throw MissingOverrideException(
            "Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) " +
                "requires overriding the migrate(SupportSQLiteDatabase) function.",
            0
        )
    }
}

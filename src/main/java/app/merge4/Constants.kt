/*
 * MAX_MERGE_FILES is a compile-time constant, so its value is inlined wherever it is read.
 */
package app.merge4

/** Limits of the merge flow. */
object Constants {
    const val MAX_MERGE_FILES = 10
}

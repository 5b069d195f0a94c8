/*
 * Compares two values in one of four ways picked by kind. Kind 0 compares SortItems but yields 0
 * when CrashReporter has disabled SortGuard or the comparison throws, and logs the error in the
 * throwing case. Kind 1 compares SortItems with no guard. Kind 2 passes Files to
 * CrashlyticsReportPersistence.d, and any other kind orders byte arrays.
 */
package app.diagnostics

import app.diagnostics.crash.CrashReporter
import app.diagnostics.report.SortItem
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import java.io.File
import java.util.Comparator

class SortComparator(
    val kind: Int
) : Comparator<Any> {
    override fun compare(
        lhs: Any,
        rhs: Any
    ): Int {
        return when (kind) {
            0 -> {
                val lhsItem = lhs as SortItem
                val rhsItem = rhs as SortItem
                if (CrashReporter.isDisabled(SortGuard::class.java)) {
                    0
                } else {
                    // Returning 0 on failure makes the throwing pair count as equal, so the sort
                    // continues instead of crashing.
                    runCatching { lhsItem.compareWith(rhsItem) }
                        .getOrElse { CrashReporter.logError(SortGuard::class.java, it); 0 }
                }
            }

            1 -> {
                val lhsItem = lhs as SortItem
                lhsItem.compareWith(rhs as SortItem)
            }

            2 -> CrashlyticsReportPersistence.d(
                lhs as File,
                rhs as File
            )

            else -> {
                val lhsBytes = lhs as ByteArray
                val rhsBytes = rhs as ByteArray
                // Shorter arrays sort first; equal lengths compare byte by byte.
                if (lhsBytes.size == rhsBytes.size) {
                    for (index in lhsBytes.indices) {
                        val left = lhsBytes[index]
                        val right = rhsBytes[index]
                        if (left != right) {
                            // Bytes are signed, so 0x80 (-128) sorts before 0x01. For example,
                            // [1,2] against [1,5] returns -3, and [9] against [0,0] returns -1
                            // because length is checked first.
                            return left - right
                        }
                    }
                    0
                } else {
                    lhsBytes.size - rhsBytes.size
                }
            }
        }
    }
}

/*
 * Formats byte counts. Both formatSize functions delegate to formatFileSize, and the JvmName keeps
 * the extension from clashing on the JVM with the top-level function of the same signature.
 */
package app.files

import java.util.Locale

/** Size in bytes as text in the largest unit that keeps it at 1 or more, e.g. 1536 gives "1.5 KB". */
fun Long.formatFileSize(): String {
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    var value = toDouble()
    var unit = 0
    // The loop stops at TB, so larger sizes stay in TB: 2048 TB prints as "2048.0 TB". Below 1024
    // nothing is divided, and the exact count is printed.
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    return if (unit == 0) "$this B" else String.format(Locale.US, "%.1f %s", value, units[unit])
}

@JvmName("formatSizeOf")
fun Long.formatSize(): String = formatFileSize()

fun formatSize(size: Long): String = size.formatFileSize()

package utils

import java.io.File

/** True when the document is no longer at [path] (moved, renamed or deleted while open). */
fun isFileChanged(path: String): Boolean = !File(path).exists()

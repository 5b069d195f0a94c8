package app.filesort

import java.io.File
import java.util.Stack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Watches the whole tree under the watcher's path; the walk runs on the IO dispatcher. A repeat
 * call replaces the observers of the earlier one.
 */
fun DirectoryWatcher.scan(scope: CoroutineScope) {
    scope.launch(Dispatchers.IO) {
        stopWatching()
        DirectoryWatchScan(this@scan).scan()
    }
}

internal class DirectoryWatchScan(private val watcher: DirectoryWatcher) {
    fun scan() {
        // Walks the directory tree iteratively and registers an observer per directory.
        val stack = Stack<String>()
        // A stack gives depth-first order, and each directory gets exactly one observer.
        stack.push(watcher.path)
        do {
            if (stack.empty()) break
            val dir = stack.pop()
            watcher.children.add(ChildObserver(watcher, dir, watcher.eventMask))
            val files = File(dir).listFiles()
            files?.forEach {
                // A directory that cannot be listed yields null and is skipped.
                if (it.isDirectory && it.name != "." && it.name != "..") {
                    stack.push(it.path)
                }
            }
        } while (true)
        // Watching starts only after the whole tree is registered.
        for (i in 0 until watcher.children.size) {
            val observer = watcher.children.getOrNull(i)
            observer?.startWatching()
        }
    }
}

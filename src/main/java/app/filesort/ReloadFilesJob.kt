/*
 * Announces a sort order on sortTypeFlow, then republishes the current list with a loading state
 * so publishFiles re-sorts it.
 */
package app.filesort

import com.elnetra.featuremain.constant.SortType

class ReloadFilesJob(
    private val repository: FileLoaderManager,
    private val sortType: SortType
) {
    suspend fun run() {
        val context = repository
        context.sortTypeFlow.emit(sortType)
        val list = context.getFileList()
        context.publishFiles(list, true)
    }
}

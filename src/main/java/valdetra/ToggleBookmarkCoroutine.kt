/*
 * Applies a bookmark change to the loaded file list and to the repository, then logs an analytics
 * event whose name depends on the new favorite state and on whether the change came from the menu.
 */
package valdetra

import app.filesort.SamePathPredicate
import app.screen.UiResourceSuccess
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.ui.main.BookmarkAction
import com.elnetra.featuremain.ui.main.MainViewModel
import app.analytics.AnalyticsLogger

/**
 * Replaces [originalFile] with [mainFile] in the loaded list, saves it and logs the bookmark change.
 */
suspend fun toggleBookmark(
    model: MainViewModel,
    mainFile: PdfFile,
    triggeredFromMenu: Boolean,
    originalIsFavorite: Boolean,
    originalFile: PdfFile,
) {
    val state = model.fileLoaderManager.files.value
    // The in-memory list is patched only when files have loaded successfully; otherwise only the
    // repository is updated.
    if (state is UiResourceSuccess<*>) {
        val successState = state as UiResourceSuccess<*>
        val items = successState.data as MutableList<PdfFile>
        // Entries that SamePathPredicate matches against originalFile are removed and mainFile is
        // appended, so the changed file ends up last in the published list.
        items.removeIf(SamePathPredicate(originalFile, 4))
        items.add(mainFile)
        model.fileLoaderManager.publishFiles(items, true)
    }
    model.fileRepository.updatePdfFile(mainFile)
    // Only changes made from the list also send a BookmarkAction; changes made from the menu are
    // just logged.
    if (!triggeredFromMenu) {
        AnalyticsLogger.logEvent(
            model.analyticsManager,
            if (mainFile.isFavorite) "bookmarks_in_list" else "unbookmarks_in_list"
        )
        model.sendEvent(
            BookmarkAction(mainFile.isFavorite)
        )
    } else {
        AnalyticsLogger.logEvent(
            model.analyticsManager,
            if (mainFile.isFavorite) "bookmarks_in_the_menu_file" else "unbookmarks_in_the_menu_file"
        )
    }
}

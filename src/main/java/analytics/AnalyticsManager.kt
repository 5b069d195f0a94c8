package analytics

import app.filemanager.FileType

/**
 * App-wide analytics entry point, bound by Hilt to [AnalyticsTracker]. Every call returns at once;
 * the actual logging happens in the background.
 */
interface AnalyticsManager {

    /** Logs a screen_view event whose screen name and screen class are both [screenName]. */
    fun trackScreen(screenName: String)

    /** Logs a custom event without parameters. */
    fun logEvent(eventName: String)

    /** Same as [logEvent]; kept for the callers that use this name. */
    fun log(eventName: String)

    /** Same as [logEvent]; kept for the callers that use this name. */
    fun trackEvent(eventName: String)

    /** The favourite (bookmark) action was used in the file picker. */
    fun logPickerFavoriteClick()

    /**
     * A file was deleted from the picker. [result] is what the repository delete returned: a
     * Boolean, a count of deleted rows, or anything else, where non-null counts as success.
     */
    fun logPickerDeleteClick(result: Any?)

    /** A file type tab was picked in the picker's navigation. */
    fun logPickerNavItemClick(fileType: FileType)
}

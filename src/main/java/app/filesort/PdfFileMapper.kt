/*
 * Maps one argument to a value chosen by the constructor's kind code. Kinds 0 to 3 pull sort keys
 * out of a PdfFile. Kind 4 runs a query on a DbConnection and turns every FileEntity row into a
 * FileEntry. Kind 5 drains a DbStatement's first column into a StringList passed through
 * ListFilter. Higher or unknown kinds cast the argument to a PropertyRef and return a fixed
 * preference key name. The kind is fixed per instance, so one mapper takes the same path on every
 * call.
 */
package app.filesort

import app.storage.FileEntry
import collections.StringList
import com.elnetra.featuremain.filemanager.domain.PdfFile
import db.DbConnection
import db.DbStatement
import factory.ListFilter
import functional.OneArgFunction
import prefs.AppPreferences
import properties.PropertyRef

/**
 * kind is never checked; any value outside 0 to 28 takes the final else branch rather than
 * failing.
 */
class PdfFileMapper(private val kind: Int) : OneArgFunction {
    /**
     * Every branch casts obj to the type its kind expects, so passing the wrong type, or null, for
     * the chosen kind throws instead of returning a value.
     */
    override operator fun invoke(obj: Any?): Any? {
            return when (kind) {
            // Kinds 0 and 2 return the raw timestamp and size, so callers comparing results get
            // numeric order; kinds 1 and 3 both return the lowercased name, e.g. "Report.pdf"
            // becomes "report.pdf".
            0 -> (obj as PdfFile).lastModifier
            1 -> (obj as PdfFile).fileName.lowercase()
            2 -> (obj as PdfFile).fileSize
            3 -> (obj as PdfFile).fileName.lowercase()
            // The column order of this SELECT fixes the indexes 0 to 7 read below; reordering it
            // would shift every getter onto the wrong column.
            4 -> (obj as DbConnection).prepare("""
                SELECT `FileEntity`.`file_path` AS `file_path`, `FileEntity`.`file_name` AS `file_name`, `FileEntity`.`file_size` AS `file_size`, `FileEntity`.`last_modifier` AS `last_modifier`, `FileEntity`.`is_favorite` AS `is_favorite`, `FileEntity`.`latest_view` AS `latest_view`, `FileEntity`.`is_user_interacted` AS `is_user_interacted`, `FileEntity`.`current_page_index` AS `current_page_index` FROM FileEntity
            """.trimIndent()).let { _stmt ->
                        val _result = mutableListOf<FileEntry>()
                        // The try/finally closes the statement after the last row or when a read
                        // throws, so it is released on both paths.
                        try {
                            // step() advances one row per call and returns false when rows run
                            // out; an empty table yields an empty list.
                            while (_stmt.step()) {
                                val _item: FileEntry
                                // Each column is checked with isNull before reading, so a SQL NULL
                                // stays null in the FileEntry instead of turning into text or 0.
                                val _tmpFilePath: String?
                                if (_stmt.isNull(0)) {
                                    _tmpFilePath = null
                                } else {
                                    _tmpFilePath = _stmt.getText(0)
                                }
                                val _tmpFileName: String?
                                if (_stmt.isNull(1)) {
                                    _tmpFileName = null
                                } else {
                                    _tmpFileName = _stmt.getText(1)
                                }
                                val _tmpFileSize: Long?
                                if (_stmt.isNull(2)) {
                                    _tmpFileSize = null
                                } else {
                                    _tmpFileSize = _stmt.getLong(2)
                                }
                                val _tmpLastModifier: Long?
                                if (_stmt.isNull(3)) {
                                    _tmpLastModifier = null
                                } else {
                                    _tmpLastModifier = _stmt.getLong(3)
                                }
                                // is_favorite is read as a Long, narrowed to Int, then any
                                // non-zero value means true: 1 gives true, 0 gives false, NULL
                                // stays null.
                                val _tmp: Int?
                                if (_stmt.isNull(4)) {
                                    _tmp = null
                                } else {
                                    _tmp = _stmt.getLong(4).toInt()
                                }
                                val _tmpIsFavorite: Boolean?
                                if (_tmp == null) {
                                    _tmpIsFavorite = null
                                } else {
                                    _tmpIsFavorite = _tmp != 0
                                }
                                val _tmpLatestView: Long?
                                if (_stmt.isNull(5)) {
                                    _tmpLatestView = null
                                } else {
                                    _tmpLatestView = _stmt.getLong(5)
                                }
                                // is_user_interacted follows the same NULL and 0/non-zero rule as
                                // is_favorite.
                                val _tmp_1: Int?
                                if (_stmt.isNull(6)) {
                                    _tmp_1 = null
                                } else {
                                    _tmp_1 = _stmt.getLong(6).toInt()
                                }
                                val _tmpIsUserInteracted: Boolean?
                                if (_tmp_1 == null) {
                                    _tmpIsUserInteracted = null
                                } else {
                                    _tmpIsUserInteracted = _tmp_1 != 0
                                }
                                val _tmpCurrentPageIndex: Int?
                                if (_stmt.isNull(7)) {
                                    _tmpCurrentPageIndex = null
                                } else {
                                    // toInt() keeps only the low 32 bits, so a stored value
                                    // outside the Int range would not come back unchanged.
                                    _tmpCurrentPageIndex = _stmt.getLong(7).toInt()
                                }
                                // Arguments are passed in the same order as the SELECT columns,
                                // from file_path to current_page_index.
                                _item = FileEntry(_tmpFilePath,_tmpFileName,_tmpFileSize,_tmpLastModifier,_tmpIsFavorite,_tmpLatestView,_tmpIsUserInteracted,_tmpCurrentPageIndex)
                                _result.add(_item)
                            }
                            // The list is the value of the try block and so of the whole let; the
                            // finally runs before it is handed back.
                            _result
                        } finally {
                            _stmt.close()
                        }
                    }
            // Kind 5 takes an already prepared statement and reads only its column 0, so the query
            // must put the wanted integer first.
            5 -> (obj as DbStatement).let { _stmt ->
                val _result = StringList()
                while (_stmt.step()) {
                    val _item: Int
                    val _tmp: Int
                    // Column 0 is read as a Long and narrowed to Int before it is added to the
                    // StringList.
                    _tmp = _stmt.getLong(0).toInt()
                    _item = _tmp
                    _result.add(_item)
                }
                // The branch returns whatever ListFilter.filter gives back for the collected list.
                ListFilter.filter(_result)
            }
            // For kinds 6 to 28 the let block only evaluates AppPreferences.properties, casts obj
            // to PropertyRef and yields the key string; the properties value itself is not used,
            // and because generic types are erased the cast checks only PropertyRef, not its value
            // type.
            6 -> AppPreferences.properties.let { obj as PropertyRef<Any?, Boolean>; "KEY_RATED_APP"}
            7 -> AppPreferences.properties.let { obj as PropertyRef<Any?, String>; "KEY_SAMPLE_FILE_NAME"}
            8 -> AppPreferences.properties.let { obj as PropertyRef<Any?, Int>; "KEY_COUNT_REQUEST_NOTIFICATION_PERMISSION"}
            9 -> AppPreferences.properties.let { obj as PropertyRef<Any?, Float>; "KEY_BRIGHTNESS"}
            10 -> AppPreferences.properties.let { obj as PropertyRef<Any?, Boolean>; "KEY_SHOW_TOOLTIP_EDIT_PDF"}
            11 -> AppPreferences.properties.let { obj as PropertyRef<Any?, String>; "KEY_OPEN_IAP_FROM_UNINSTALL"}
            12 -> AppPreferences.properties.let { obj as PropertyRef<Any?, Int>; "KEY_NUMBER_OF_REQUEST_CAMERA_PERMISSION"}
            13 -> AppPreferences.properties.let { obj as PropertyRef<Any?, Boolean>; "KEY_FIRST_TIME_SCAN_SUCCESS"}
            14 -> AppPreferences.properties.let { obj as PropertyRef<Any?, Boolean>; "KEY_FIRST_TIME_IMAGE_TO_PDF_SUCCESS"}
            15 -> AppPreferences.properties.let { obj as PropertyRef<Any?, Boolean>; "KEY_FIRST_TIME_MERGE_SUCCESS"}
            16 -> AppPreferences.properties.let { obj as PropertyRef<Any?, Boolean>; "KEY_FIRST_TIME_SPLIT_SUCCESS"}
            17 -> AppPreferences.properties.let { obj as PropertyRef<Any?, Int>; "KEY_SCHEDULE_DAILY_NOTICE_MINUTE"}
            18 -> AppPreferences.properties.let { obj as PropertyRef<Any?, Boolean>; "KEY_USER_PAID_TO_REMOVE_ADS"}
            19 -> AppPreferences.properties.let { obj as PropertyRef<Any?, Int>; "KEY_USER_OPEN_APP_COUNT"}
            20 -> AppPreferences.properties.let { obj as PropertyRef<Any?, Int>; "KEY_IS_SCHEDULE_NOTIFICATION"}
            21 -> AppPreferences.properties.let { obj as PropertyRef<Any?, Boolean>; "KEY_IS_SCHEDULE_NOTIFICATION_FIRST"}
            22 -> AppPreferences.properties.let { obj as PropertyRef<Any?, Int>; "KEY_SCHEDULE_DAILY_CONTENT_SCENARIO_VERSION"}
            23 -> AppPreferences.properties.let { obj as PropertyRef<Any?, Boolean>; "KEY_SCHEDULE_DAILY_IS_ENABLE"}
            24 -> AppPreferences.properties.let { obj as PropertyRef<Any?, Int>; "KEY_SCHEDULE_DAILY_NOTICE_FIRST_AFTER_NUMBER_OF_DAY"}
            25 -> AppPreferences.properties.let { obj as PropertyRef<Any?, Int>; "KEY_SCHEDULE_DAILY_NOTICE_HOUR_OF_DAY"}
            26 -> AppPreferences.properties.let { obj as PropertyRef<Any?, Int>; "KEY_SCHEDULE_DAILY_NOTICE_DAY_INTERVAL"}
            27 -> AppPreferences.properties.let { obj as PropertyRef<Any?, Boolean>; "KEY_WAS_SHOW_IAP_FROM_START"}
            // Kind 28 is the last explicit code; every other unmatched kind, including negative
            // ones, lands on the else branch and returns the storage permission request key.
            28 -> AppPreferences.properties.let { obj as PropertyRef<Any?, Boolean>; "KEY_IS_USER_RATING_ONE_STAR"}
            else -> AppPreferences.properties.let { obj as PropertyRef<Any?, Int>; "KEY_NUMBER_OF_REQUEST_STORAGE_PERMISSION"}
        }
    }
}

package com.elnetra.featuremain.filemanager.local

import androidx.room.RoomDatabase
import app.scan.database.ScanFolderDao
import scanimage.ScanImageDao
import app.storage.FileEntityDao

/**
 * Room generates the implementation; each abstract method returns the DAO for one table group.
 */
abstract class PdfLocalDatabase : RoomDatabase() {

    companion object

    abstract fun pdfFileDao(): FileEntityDao

    abstract fun scanFolderDao(): ScanFolderDao

    abstract fun scanImageDao(): ScanImageDao
}

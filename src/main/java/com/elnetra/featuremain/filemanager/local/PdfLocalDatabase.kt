package com.elnetra.featuremain.filemanager.local

import androidx.room.Database
import androidx.room.RoomDatabase
import app.scan.database.ScanFolderDao
import com.elnetra.featuremain.filemanager.domain.scanfolder.ScanFolder
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage
import com.elnetra.featuremain.filemanager.local.pdf.FileEntity
import com.elnetra.featuremain.filemanager.local.pdf.FileEntityDao
import com.elnetra.featuremain.filemanager.local.scanimage.ScanImageDao

/**
 * Room generates the implementation; each abstract method returns the DAO for one table group.
 * Version 2 added the scan tables (see ScanTablesMigration).
 */
@Database(
    entities = [FileEntity::class, ScanFolder::class, ScanImage::class],
    version = 2,
    exportSchema = false
)
abstract class PdfLocalDatabase : RoomDatabase() {

    abstract fun pdfFileDao(): FileEntityDao

    abstract fun scanFolderDao(): ScanFolderDao

    abstract fun scanImageDao(): ScanImageDao

    companion object
}

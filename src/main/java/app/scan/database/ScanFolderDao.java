/*
 * Declares the Room query that observes one scan folder with its images as a Flow, run inside a
 * transaction.
 */
package app.scan.database;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import kotlinx.coroutines.flow.Flow;

@Dao
public abstract class ScanFolderDao implements com.elnetra.featuremain.filemanager.local.scanfolder.ScanFolderDao {
   @Transaction
   @Query("SELECT * FROM scan_folder WHERE folderId = :folderId")
   public abstract Flow<ScanFolderWithImages> observeFolderWithImages(long folderId);
}

/*
 * Loads one scan folder by id together with its images, as a one-argument function that receives
 * an SQLite connection. A first pass over the folder query gives imagesByFolder an empty list for
 * each folder id it reads. The DAO then fills those lists with image rows. The statement is
 * rewound and its first row becomes a ScanFolderWithImages, or the result is null when nothing
 * matched.
 */
package app.scan.database;

import S0.l_2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnetra.featuremain.filemanager.domain.scanfolder.ScanFolder;

import functional.OneArgFunction;

import java.util.ArrayList;

public final class FolderWithImagesQuery implements OneArgFunction {
   public final ScanDaoImpl dao;
   public final long folderId;

   public FolderWithImagesQuery(ScanDaoImpl dao, long folderId) {
      this.dao = dao;
      this.folderId = folderId;
   }

   @Override
   public final Object invoke2(Object connectionObject) {
      long folderId = this.folderId;
      SQLiteConnection connection = (SQLiteConnection) connectionObject;
      ScanDaoImpl dao = this.dao;
      SQLiteStatement statement = connection.prepare("SELECT * FROM scan_folder WHERE folderId = ?");
      Object result;
      try {
         statement.bindLong(1, folderId);
         int folderIdIndex = Q5.b_2.u(statement, "folderId");
         int folderPathIndex = Q5.b_2.u(statement, "folderPath");
         int displayNameIndex = Q5.b_2.u(statement, "displayName");
         int lastModifiedIndex = Q5.b_2.u(statement, "lastModified");
         l_2 imagesByFolder = new l_2();
         while (statement.step()) {
            long key = statement.getLong(folderIdIndex);
            if (imagesByFolder.c(key) < 0) {
               imagesByFolder.e(new ArrayList<>(), key);
            }
         }
         // Rewinds the already-bound statement so it can be stepped again from the first row;
         // without this the next step would find the rows exhausted and the result would stay
         // null.
         statement.reset();
         dao.loadImagesForFolders(connection, imagesByFolder);
         result = null;
         // Only the first matching row is mapped; when none matched, result keeps its null value.
         if (statement.step()) {
            long id = statement.getLong(folderIdIndex);
            String folderPath = statement.isNull(folderPathIndex) ? null : statement.getText(folderPathIndex);
            String displayName = statement.isNull(displayNameIndex) ? null : statement.getText(displayNameIndex);
            long lastModified = statement.getLong(lastModifiedIndex);
            ScanFolder folder = new ScanFolder(id, lastModified, folderPath, displayName);
            // Looks up the list by the row's folder id, which the first pass registered, so it
            // holds whatever loadImagesForFolders added.
            ArrayList images = (ArrayList) imagesByFolder.b(statement.getLong(folderIdIndex));
            result = new ScanFolderWithImages(folder, images);
         }
      } finally {
         // Runs even if binding or reading throws, so the prepared statement is always released.
         statement.close();
      }
      return result;
   }
}

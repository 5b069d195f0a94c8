/*
 * Room-style DAO implementation for scan folders and their images. observeFolderWithImages hands
 * the database, the two table names and a FolderWithImagesQuery to a helper. That query later
 * calls back into loadImagesForFolders with its connection and its collection of per-folder lists.
 * loadImagesForFolders appends matching scan_image rows to those lists in place and returns
 * nothing.
 */
package app.scan.database;

import app.scanpreview.PreviewResultHandler;

import S0.l_2;

import Y1.q_2;

import androidx.annotation.NonNull;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import n.StringFormatter;

import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage;
import com.elnetra.featuremain.filemanager.local.PdfLocalDatabase_Impl;

import java.util.ArrayList;

public final class ScanDaoImpl extends ScanFolderDao {
    public final @NonNull PdfLocalDatabase_Impl database;
    public final @NonNull ScanEntityInserter folderInserter;

    {
        new ScanEntityInserter(0);
        folderInserter = new ScanEntityInserter(1);
        new ScanEntityDeleter();
        new ScanEntityDeleter();
    }

    public ScanDaoImpl(@NonNull PdfLocalDatabase_Impl database) {
        this.database = database;
    }

    @Override
    public final q_2 observeFolderWithImages(long folderId) {
        // Names both tables the query reads, scan_image and scan_folder.
        final var stringArray = new String[]{ "scan_image", "scan_folder" };
        return Q5.a_2.n(this.database, stringArray, new FolderWithImagesQuery(this, folderId));
    }

    public final void loadImagesForFolders(SQLiteConnection connection, l_2<ArrayList<ScanImage>> imagesByFolder) {
        // With no folder ids there is nothing to match, so no query is prepared.
        if (imagesByFolder.g() == 0) return;

        // Up to 999 ids go into a single IN list, within SQLite's classic limit of 999 bound
        // parameters; larger sets take the else branch.
        if (imagesByFolder.g() <= 999) {
            StringBuilder query = StringFormatter.j("SELECT `imageId`,`filePath`,`folderOwnerId`,`displayOrder` FROM `scan_image` WHERE `folderOwnerId` IN (");
            Q5.a_2.e(imagesByFolder.g(), query);
            query.append(")");
            SQLiteStatement statement = connection.prepare(query.toString());

            // SQLite parameters are 1-based, so three ids bind to positions 1, 2 and 3.
            int argIndex = 1;

            for(int i = 0; i < imagesByFolder.g(); ++i) {
               statement.bindLong(argIndex, imagesByFolder.d(i));
               ++argIndex;
            }

            try {
               int ownerIdIndex = Q5.b_2.t(statement);
               // When the index is -1 no rows are read and the lists stay as they were.
               if (ownerIdIndex != -1) {
                  while(statement.step()) {
                     ArrayList images = (ArrayList)imagesByFolder.b(statement.getLong(ownerIdIndex));
                     // Rows whose owner id has no list are skipped.
                     if (images != null) {
                        // Columns are read by position 0 to 3, matching the order of the SELECT
                        // list above.
                        long imageId = statement.getLong(0);
                        String filePath = statement.isNull(1) ? null : statement.getText(1);
                        long folderOwnerId = statement.getLong(2);
                        int displayOrder = (int)statement.getLong(3);
                        images.add(new ScanImage(imageId, folderOwnerId, filePath, displayOrder));
                     }
                  }
               }
            } finally {
               statement.close();
            }
         } else {
            // More than 999 ids are passed to R6.a_2.z together with a PreviewResultHandler that
            // holds this DAO and the connection.
            R6.a_2.z(imagesByFolder, new PreviewResultHandler(3, this, connection));
         }
   }
}

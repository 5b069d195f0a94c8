/*
 * Schema hooks for a version 2 database with three data tables: FileEntity, scan_folder and
 * scan_image. a creates those tables plus room_master_table and stores the identity hash. b drops
 * the three data tables, d hands the database to the owning PdfLocalDatabase_Impl through o, and f
 * passes it to Q5.b_2.p. g checks each existing table against an expected description. The CREATE
 * statements in a must agree with the columns described in g, and the scan tables must also agree
 * with ScanTablesMigration, or g reports a mismatch.
 */
package database.migration;

import E1.h_2;

import W1.Q_2;

import bb.I_2;

import c2.s_2;
import c2.x_2;

import com.elnetra.featuremain.filemanager.local.PdfLocalDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class DatabaseOpenCallback extends h_2 {
   public final PdfLocalDatabase_Impl database;

   public DatabaseOpenCallback(PdfLocalDatabase_Impl db) {
      // The first string passed here is the same value that a writes into room_master_table, so
      // the two should change together.
      super(2, "0d533bd14dc0b321d074ed55433f8041", "4288b87a47af8f597e5c6859d822a2e4");
      this.database = db;
   }

   @Override
   public final void a(e2.a_2 db) {
      // IF NOT EXISTS leaves a table that already exists untouched. The column names and types
      // here are the ones g expects for FileEntity, so edit both places together.
      I_2.i(db, "CREATE TABLE IF NOT EXISTS `FileEntity` (`file_path` TEXT NOT NULL, `file_name` TEXT, `file_size` INTEGER, `last_modifier` INTEGER, `is_favorite` INTEGER, `latest_view` INTEGER, `is_user_interacted` INTEGER, `current_page_index` INTEGER, PRIMARY KEY(`file_path`))");
      I_2.i(db, "CREATE TABLE IF NOT EXISTS `scan_folder` (`folderId` INTEGER NOT NULL, `folderPath` TEXT NOT NULL, `displayName` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, PRIMARY KEY(`folderId`))");
      I_2.i(db, "CREATE TABLE IF NOT EXISTS `scan_image` (`imageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filePath` TEXT NOT NULL, `folderOwnerId` INTEGER NOT NULL, `displayOrder` INTEGER NOT NULL)");
      I_2.i(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // id is the primary key, so INSERT OR REPLACE keeps a single row with id 42 and overwrites
      // its hash on repeat calls instead of adding rows.
      I_2.i(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0d533bd14dc0b321d074ed55433f8041')");
   }

   @Override
   public final void b(e2.a_2 db) {
      // Only the three data tables are dropped; room_master_table stays in place.
      I_2.i(db, "DROP TABLE IF EXISTS `FileEntity`");
      I_2.i(db, "DROP TABLE IF EXISTS `scan_folder`");
      I_2.i(db, "DROP TABLE IF EXISTS `scan_image`");
   }

   @Override
   public final void c(e2.a_2 db) {
   }

   @Override
   public final void d(e2.a_2 db) {
      int unused = PdfLocalDatabase_Impl.q;
      this.database.o(db);
   }

   @Override
   public final void e(e2.a_2 db) {
   }

   @Override
   public final void f(e2.a_2 db) {
      Q5.b_2.p(db);
   }

   @Override
   public final Q_2 g(e2.a_2 db) {
      // g checks the tables one at a time and returns at the first mismatch with a false Q_2 whose
      // message shows the expected value before the found one. For example, a FileEntity mismatch
      // returns before scan_folder or scan_image is read.
      Map _columnsFileEntity = new HashMap(8);
      _columnsFileEntity.put("file_path", new s_2("file_path", true, 1, "TEXT", 1, null));
      _columnsFileEntity.put("file_name", new s_2("file_name", false, 0, "TEXT", 1, null));
      _columnsFileEntity.put("file_size", new s_2("file_size", false, 0, "INTEGER", 1, null));
      _columnsFileEntity.put("last_modifier", new s_2("last_modifier", false, 0, "INTEGER", 1, null));
      _columnsFileEntity.put("is_favorite", new s_2("is_favorite", false, 0, "INTEGER", 1, null));
      _columnsFileEntity.put("latest_view", new s_2("latest_view", false, 0, "INTEGER", 1, null));
      _columnsFileEntity.put("is_user_interacted", new s_2("is_user_interacted", false, 0, "INTEGER", 1, null));
      _columnsFileEntity.put("current_page_index", new s_2("current_page_index", false, 0, "INTEGER", 1, null));
      Set _foreignKeysFileEntity = new HashSet(0);
      Set _indicesFileEntity = new HashSet(0);
      x_2 _infoFileEntity = new x_2("FileEntity", _columnsFileEntity, _foreignKeysFileEntity, _indicesFileEntity);
      x_2 _existingFileEntity = x_2.a(db, "FileEntity");
      // The expected description is compared with equals against the one x_2.a builds from db for
      // the same table name.
      if (!_infoFileEntity.equals(_existingFileEntity)) {
         return new Q_2(false, "FileEntity(com.elnetra.featuremain.filemanager.local.pdf.FileEntity).\n Expected:\n" + _infoFileEntity + "\n Found:\n" + _existingFileEntity);
      } else {
         Map _columnsScanFolder = new HashMap(4);
         _columnsScanFolder.put("folderId", new s_2("folderId", true, 1, "INTEGER", 1, null));
         _columnsScanFolder.put("folderPath", new s_2("folderPath", true, 0, "TEXT", 1, null));
         _columnsScanFolder.put("displayName", new s_2("displayName", true, 0, "TEXT", 1, null));
         _columnsScanFolder.put("lastModified", new s_2("lastModified", true, 0, "INTEGER", 1, null));
         Set _foreignKeysScanFolder = new HashSet(0);
         Set _indicesScanFolder = new HashSet(0);
         x_2 _infoScanFolder = new x_2("scan_folder", _columnsScanFolder, _foreignKeysScanFolder, _indicesScanFolder);
         x_2 _existingScanFolder = x_2.a(db, "scan_folder");
         if (!_infoScanFolder.equals(_existingScanFolder)) {
            return new Q_2(false, "scan_folder(com.elnetra.featuremain.filemanager.domain.scanfolder.ScanFolder).\n Expected:\n" + _infoScanFolder + "\n Found:\n" + _existingScanFolder);
         } else {
            Map _columnsScanImage = new HashMap(4);
            _columnsScanImage.put("imageId", new s_2("imageId", true, 1, "INTEGER", 1, null));
            _columnsScanImage.put("filePath", new s_2("filePath", true, 0, "TEXT", 1, null));
            _columnsScanImage.put("folderOwnerId", new s_2("folderOwnerId", true, 0, "INTEGER", 1, null));
            _columnsScanImage.put("displayOrder", new s_2("displayOrder", true, 0, "INTEGER", 1, null));
            Set _foreignKeysScanImage = new HashSet(0);
            Set _indicesScanImage = new HashSet(0);
            x_2 _infoScanImage = new x_2("scan_image", _columnsScanImage, _foreignKeysScanImage, _indicesScanImage);
            x_2 _existingScanImage = x_2.a(db, "scan_image");
            // For the last table, this ternary is the only path that returns Q_2(true, null).
            return !_infoScanImage.equals(_existingScanImage) ? new Q_2(false, "scan_image(com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage).\n Expected:\n" + _infoScanImage + "\n Found:\n" + _existingScanImage) : new Q_2(true, null);
         }
      }
   }
}

package database.migration;

import bb.I_2;

/**
 * Keep these two statements identical to those in DatabaseOpenCallback.a; IF NOT EXISTS leaves
 * tables that already exist untouched.
 */
public final class ScanTablesMigration extends a2.a_2 {
   public ScanTablesMigration() {
      super(1, 2);
   }

   @Override
   public final void a(e2.a_2 database) {
      I_2.i(database, "CREATE TABLE IF NOT EXISTS `scan_folder` (`folderId` INTEGER NOT NULL, `folderPath` TEXT NOT NULL, `displayName` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, PRIMARY KEY(`folderId`))");
      I_2.i(database, "CREATE TABLE IF NOT EXISTS `scan_image` (`imageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filePath` TEXT NOT NULL, `folderOwnerId` INTEGER NOT NULL, `displayOrder` INTEGER NOT NULL)");
   }
}

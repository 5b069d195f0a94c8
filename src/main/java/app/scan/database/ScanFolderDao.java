package app.scan.database;

import Y1.q_2;

public abstract class ScanFolderDao {
   /**
    * Emits the folder with its images, or null when no folder row has this id.
    */
   public abstract q_2 observeFolderWithImages(long folderId);
}

/*
 * Binds ScanFolder or ScanImage fields into a four-parameter insert statement whose SQL is chosen
 * by kind. Room's EntityInsertAdapter prepares the text from createQuery and calls bind once per
 * entity, so the parameter order in bind must match the column order in that SQL. Folder kinds
 * bind folderId, folderPath, displayName and lastModified. Image kinds bind imageId, filePath,
 * folderOwnerId and displayOrder.
 */
package app.scan.database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.elnetra.featuremain.filemanager.domain.scanfolder.ScanFolder;
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage;

/**
 * Inserter with semantics depending on {@link #kind}:
 *
 * <ol start="0">
 * <li>Scan folder, insert or replace
 * <li>Scan folder, insert or ignore
 * <li>Scan image, insert or replace
 * <li>Any other value: scan image, insert or ignore
 * </ol>
 */
public final class ScanEntityInserter extends EntityInsertAdapter {
    /**
     * Fixed at construction; kinds 0 and 1 cast the entity to ScanFolder and every other kind
     * casts it to ScanImage, so a mismatched entity throws ClassCastException.
     */
    public final int kind;

    public ScanEntityInserter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object entity) {
        switch (kind) {
            case 0:
                var typedScanFolder = (ScanFolder) entity;
                statement.bindLong(1, typedScanFolder.folderId);
                String folderPath = typedScanFolder.folderPath;
                // A null path is bound as SQL NULL, since bindText takes a non-null string.
                if (folderPath == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, folderPath);
                }
                String displayName = typedScanFolder.displayName;
                if (displayName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, displayName);
                }
                statement.bindLong(4, typedScanFolder.lastModified);
                break;
            // Binds exactly as kind 0 does; only the conflict clause in createQuery differs.
            case 1:
                var typedScanFolder1 = (ScanFolder) entity;
                statement.bindLong(1, typedScanFolder1.folderId);
                String folderPath1 = typedScanFolder1.folderPath;
                if (folderPath1 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, folderPath1);
                }
                String displayName1 = typedScanFolder1.displayName;
                if (displayName1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, displayName1);
                }
                statement.bindLong(4, typedScanFolder1.lastModified);
                break;
            case 2:
                var typedScanImage = (ScanImage) entity;
                // An imageId of 0 reaches the SQL as NULL through nullif(?, 0), while an id such
                // as 5 is stored as 5.
                statement.bindLong(1, typedScanImage.imageId);
                String filePath = typedScanImage.filePath;
                if (filePath == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, filePath);
                }
                statement.bindLong(3, typedScanImage.folderOwnerId);
                // The int displayOrder is widened to long for bindLong.
                statement.bindLong(4, typedScanImage.displayOrder);
                break;
            // Covers every kind other than 0, 1 and 2, for example 3 or -1.
            default:
                var typedScanImage1 = (ScanImage) entity;
                statement.bindLong(1, typedScanImage1.imageId);
                String filePath1 = typedScanImage1.filePath;
                if (filePath1 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, filePath1);
                }
                statement.bindLong(3, typedScanImage1.folderOwnerId);
                statement.bindLong(4, typedScanImage1.displayOrder);
                break;
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        return switch (kind) {
            // Columns listed here must stay in the same order as the bind positions 1 to 4 for
            // folders.
            case 0 -> "INSERT OR REPLACE INTO `scan_folder` (`folderId`,`folderPath`,`displayName`,`lastModified`) VALUES (?,?,?,?)";
            case 1 -> "INSERT OR IGNORE INTO `scan_folder` (`folderId`,`folderPath`,`displayName`,`lastModified`) VALUES (?,?,?,?)";
            // nullif(?, 0) stores NULL instead of a zero imageId.
            case 2 -> "INSERT OR REPLACE INTO `scan_image` (`imageId`,`filePath`,`folderOwnerId`,`displayOrder`) VALUES (nullif(?, 0),?,?,?)";
            default -> "INSERT OR IGNORE INTO `scan_image` (`imageId`,`filePath`,`folderOwnerId`,`displayOrder`) VALUES (nullif(?, 0),?,?,?)";
        };
    }
}

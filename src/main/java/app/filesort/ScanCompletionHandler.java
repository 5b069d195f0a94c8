package app.filesort;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Each completed media scan reloads the manager's list without the loading state; the path and
 * uri are ignored.
 */
public final class ScanCompletionHandler implements MediaScannerConnection.OnScanCompletedListener {
    public final FileLoaderManager manager;

    public ScanCompletionHandler(FileLoaderManager fileLoaderManager) {
        this.manager = fileLoaderManager;
    }

    public void onScanCompleted(String str, Uri uri) {
        this.manager.loadAllFiles(false);
    }
}

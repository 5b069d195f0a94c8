package app.filesort;

import android.media.MediaScannerConnection;
import android.net.Uri;

import oc.D_2;

/**
 * Each completed media scan starts a loadFiles-style job on the manager's scope with false; the
 * path and uri are ignored.
 */
public final class ScanCompletionHandler implements MediaScannerConnection.OnScanCompletedListener {
    public final FileLoaderManager manager;

    public ScanCompletionHandler(FileLoaderManager fileLoaderManager) {
        this.manager = fileLoaderManager;
    }

    public void onScanCompleted(String str, Uri uri) {
        FileLoaderManager fileLoaderManager = this.manager;
        D_2.s(fileLoaderManager.scope, null, new NativeAdType(fileLoaderManager, false, null), 3);
    }
}

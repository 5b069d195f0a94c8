/*
 * Receives media-scan completions and does nothing with the reported path or uri.
 */
package app.filesort;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class NoOpScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public NoOpScanListener() {
    }

    public void onScanCompleted(String str, Uri uri) {
    }
}

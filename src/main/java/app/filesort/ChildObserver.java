/*
 * Watches one path and forwards each event that has a non-empty name to the owning
 * DirectoryWatcher, turning the relative name into a full path by joining it to this observer's
 * path with "/", e.g. "/a" and "b.pdf" give "/a/b.pdf".
 */
package app.filesort;

import android.os.FileObserver;

public final class ChildObserver extends FileObserver {
    public final DirectoryWatcher parent;
    public final String path;

    public ChildObserver(DirectoryWatcher directoryWatcher, String str, int i) {
        super(str, i);
        this.parent = directoryWatcher;
        this.path = str;
    }

    public void onEvent(int i, String str) {
        if (str != null && str.length() != 0) {
            this.parent.onEvent(i, this.path + "/" + str);
        }
    }
}

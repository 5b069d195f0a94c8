/*
 * Watches a directory for every event type and keeps FileLoaderManager's media index in step with
 * it. CLOSE_WRITE and MOVED_TO call updateMediaIndex(path, true, false) when the File passes
 * isSupportedFile. MOVED_FROM and DELETE call updateMediaIndex(path, false, true) when the path
 * string passes isSupportedPath. ChildObserver instances route their events into onEvent with full
 * paths, and stopWatching stops and clears those children.
 */
package app.filesort;

import android.os.FileObserver;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import com.elnetra.featuremain.filemanager.domain.FileTypeChecks;

public final class DirectoryWatcher extends FileObserver {
    public final ArrayList<ChildObserver> children;
    public final int eventMask;
    public final FileLoaderManager listener;
    public final String path;

    public DirectoryWatcher(FileLoaderManager fileLoaderManager, String str) {
        // 4095 sets the low twelve event bits, so every event type reaches onEvent; eventMask
        // keeps the same value.
        super(str, 4095);
        this.listener = fileLoaderManager;
        this.path = str;
        this.eventMask = 4095;
        this.children = new ArrayList<>();
    }

    // Event codes: 8 = CLOSE_WRITE, 64 = MOVED_FROM, 128 = MOVED_TO, 256 = CREATE, 512 = DELETE
    public void onEvent(int i, String str) {
        // Events without a name are ignored, so none of the branches below receive a null or empty
        // path.
        if (str != null && str.length() != 0) {
            FileLoaderManager fileLoaderManager = this.listener;
            if (i != 8) {
                if (i != 64) {
                    if (i != 128) {
                        if (i == 256) {
                            // CREATE leaves the index unchanged: the type check runs but its
                            // result is ignored.
                            FileTypeChecks.isSupportedFile(new File(str));
                            return;
                        }
                        if (i != 512) {
                            // 1024 and 2048 are only logged; any other code not handled above is
                            // dropped without effect.
                            if (i == 1024) {
                                Log.d("alo", "onEvent: event = DELETE_SELF, path = " + str);
                                return;
                            } else if (i != 2048) {
                                return;
                            } else {
                                Log.d("alo", "onEvent: event = MOVE_SELF, path = " + str);
                                return;
                            }
                        } else if (FileTypeChecks.isSupportedPath(str)) {
                            fileLoaderManager.updateMediaIndex(str, false, true);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        Log.d("alo", "onEvent: event = MOVED_TO, path = " + str);
                        if (FileTypeChecks.isSupportedFile(new File(str))) {
                            fileLoaderManager.updateMediaIndex(str, true, false);
                            return;
                        }
                        return;
                    }
                } else {
                    Log.d("alo", "onEvent: event = MOVED_FROM, path = " + str);
                    if (FileTypeChecks.isSupportedPath(str)) {
                        fileLoaderManager.updateMediaIndex(str, false, true);
                        return;
                    }
                    return;
                }
            }
            // Reached only for CLOSE_WRITE, since every other code returns above.
            if (FileTypeChecks.isSupportedFile(new File(str))) {
                fileLoaderManager.updateMediaIndex(str, true, false);
            }
        }
    }

    public void stopWatching() {
        ArrayList<ChildObserver> arrayList = this.children;
        int size = arrayList.size();
        // size is read once before the loop, so the list must not change while its observers are
        // being stopped; clearing it afterwards makes a second call do nothing.
        for (int i = 0; i < size; i++) {
            arrayList.get(i).stopWatching();
        }
        arrayList.clear();
    }
}

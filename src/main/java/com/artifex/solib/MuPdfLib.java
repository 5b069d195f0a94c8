/*
 * Singleton library that creates MuPDF bitmaps and opens MuPDF documents asynchronously.
 * openDocument returns a MuPdfDocument at once and queues a load task on the document's worker. In
 * that task, work() opens and prepares the file, and run() turns the flags work() set into a
 * callback status or a documentLoaded notification. getInstance creates the one instance and hooks
 * up the system clipboard when no text backend is set.
 */
package com.artifex.solib;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

public class MuPdfLib extends SOLibBase {
    private static MuPdfLib instance;

    @Override
    public SOBitmap createBitmap(int w, int h) {
        MuPdfBitmap bm = new MuPdfBitmap(w, h);
        return bm;
    }

    @Override
    public SODoc openDocument(
        final String path,
        final LoadCallback callback,
        Context context)
    {
        // Binds the document to the calling thread's Looper, which is null if that thread has
        // none.
        final MuPdfDocument doc = new MuPdfDocument(Looper.myLooper(), callback, context);
        doc.startWorker();
        doc.getWorker().add(new Worker.LoadTask() {
            private boolean loaded = false;
            private boolean passwordNeeded = false;
            @Override
            public void work() {
                com.artifex.mupdf.fitz.Document fzdoc = MuPdfDocument.openFile(path);
                if (fzdoc == null)
                    return;
                loaded = true;
                doc.setDocument(fzdoc);
                doc.setPath(path);
                // Document and path are stored even when a password is needed; only
                // prepareDocument is skipped in that case.
                if (fzdoc.needsPassword()) {
                    passwordNeeded = true;
                    return;
                }
                doc.prepareDocument();
            }
            @Override
            public void run() {
                // run() depends on work() having set the flags first. Status 4 is sent when
                // openFile returned null, and 4096 when the document needs a password.
                if (!loaded) {
                    if (callback != null)
                        callback.onStatus(4, 0);
                }
                else if (passwordNeeded) {
                    if (callback != null)
                        callback.onStatus(4096, 0);
                }
                else {
                    doc.documentLoaded();
                }
            }
        }
        );
        return doc;
    }

    // returns the single shared instance, creating it on first use
    public static MuPdfLib getInstance(Activity act) {
        if (instance == null) {
            Log.w("SOLib", "creating new SOLib");
            instance = new MuPdfLib();
            if (SOLibBase.backend == null)
                initClipboard(act);
        }
        return instance;
    }

    private MuPdfLib() {

    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }
}

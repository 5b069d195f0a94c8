/*
 * Concrete PdfFileAdapter that adds no behaviour and hands its executors, lifecycle scope and file
 * loader manager straight to the superclass.
 */
package app.filemanager;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.filesort.FileLoaderManager;

import app.threading.AppExecutors;

public final class DefaultPdfFragment extends PdfFileAdapter {
    public DefaultPdfFragment(AppExecutors appExecutors, LifecycleCoroutineScope lifecycleScope, FileLoaderManager fileLoaderManager) {
        super(appExecutors,lifecycleScope,fileLoaderManager);
    }

}

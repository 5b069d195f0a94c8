/*
 * Holds the suspended state of FileLoaderManager.loadFiles. When resumed, it stores the result,
 * sets the sign bit of label to mark the resume, and re-enters loadFiles with itself as the
 * continuation so that call can continue from the saved label.
 */
package app.filesort;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ManagerContinuation extends ContinuationImpl {
    public FileLoaderManager holder;
    public final FileLoaderManager manager;
    public Object result;
    public int label;
    public List files;

    public ManagerContinuation(FileLoaderManager fileLoaderManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.manager = fileLoaderManager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.loadFiles(null, false, this);
    }
}

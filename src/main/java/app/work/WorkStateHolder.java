/*
 * Tracks an operation's status in two ways. Every setState posts to a LiveData for observers, and
 * a terminal status also completes resultFuture, either with the Success value or with the
 * failure's error. The constructor posts INITIAL, which reaches only the LiveData.
 */
package app.work;

import androidx.lifecycle.MutableLiveData;

import futures.ResultFuture;
import jobs.Operation;
import jobs.OperationFailure;
import jobs.OperationStatus;

public class WorkStateHolder
implements Operation {
    public final MutableLiveData stateLiveData = new MutableLiveData();
    public final ResultFuture resultFuture = ResultFuture.create();

    public WorkStateHolder() {
        this.setState(Operation.INITIAL);
    }

    public final void setState(OperationStatus state) {
        // postValue hands the value to the main thread later, so observers may see only the last
        // of several quick successive states.
        this.stateLiveData.postValue(state);
        if (state instanceof OperationStatus.Success) {
            this.resultFuture.set((OperationStatus.Success)state);
        } else if (state instanceof OperationFailure) {
            this.resultFuture.setException(((OperationFailure)state).error);
        }
    }
}

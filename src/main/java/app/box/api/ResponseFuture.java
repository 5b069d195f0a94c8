/*
 * Runs an ApiRequest as a FutureTask and, once it finishes, reports the outcome to each registered
 * listener. On success each listener's Authenticator.Info gets the User and onSuccess is called;
 * on failure onFailure receives the exception. Listeners must be in the list before completion,
 * since done() walks it only once.
 */
package app.box.api;

import viewutil.SnapshotCallable;

import com.box.androidsdk.content.BoxException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import requests.Authenticator;
import requests.UserInfoListener;

import models.User;

import net.ApiRequest;
import net.ApiResponse;

public final class ResponseFuture extends FutureTask {
    public final ArrayList listeners = new ArrayList();

    public ResponseFuture(ApiRequest request) {
        super(new SnapshotCallable(request, 2));
    }

    @Override // java.util.concurrent.FutureTask
    public final void done() {
        synchronized (this) {
            Exception e;
            ApiResponse response;
            try {
                // get() returns at once here because done() is called only after the task has
                // finished.
                response = (ApiResponse) get();
                e = null;
            } catch (InterruptedException e2) {
                e = e2;
                response = null;
            } catch (ExecutionException e3) {
                e = e3;
                response = null;
            } catch (CancellationException e4) {
                e = e4;
                response = null;
            }
            // Wrapping any interruption, execution failure or cancellation in a BoxException keeps
            // response non-null, so the loop can read response.exception for every listener.
            if (e != null) {
                response = new ApiResponse(null, new BoxException("Unable to retrieve response from FutureTask.", e));
            }
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                UserInfoListener listener = (UserInfoListener) it.next();
                Exception exc = response.exception;
                // A null exception is the only success test; the result is then cast to User.
                boolean succeeded = exc == null;
                Authenticator.Info info = listener.info;
                if (succeeded) {
                    info.setUser((User) response.result);
                    Authenticator.instance.onSuccess(listener.context, info);
                } else {
                    Authenticator.instance.onFailure(info, exc);
                }
            }
        }
    }
}

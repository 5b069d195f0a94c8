/*
 * Receives load notifications; openDocument reports failure or a password request through
 * onStatus.
 */
package com.artifex.solib;

public interface LoadCallback {
    void onStatus(int status, int loadedbytes);
    void onPercent(int percent);
    void onFinish();
    void onResult(int resultCode, int resultOption);
    void onComplete();
}

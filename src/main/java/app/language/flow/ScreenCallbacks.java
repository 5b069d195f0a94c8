/*
 * Declares four callbacks: finishFlow, getTitle, isReady and setLoading.
 */
package app.language.flow;

public interface ScreenCallbacks {
    void finishFlow();

    String getTitle();

    boolean isReady();

    void setLoading(boolean loading);
}

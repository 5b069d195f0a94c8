/*
 * Callback contract that receives a status string together with a boolean flag.
 */
package app.work;

public interface StatusListener {
    void notifyStatus(String status, boolean enable);
}

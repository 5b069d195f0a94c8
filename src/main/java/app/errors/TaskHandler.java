/*
 * Abstract unit of work that callers can run with execute or stop with cancel.
 */
package app.errors;

public abstract class TaskHandler {
    
    public abstract void cancel();
    
    public abstract void execute();
}

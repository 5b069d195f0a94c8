/*
 * Abstract factory whose createTask returns a new TaskHandler for callers to run.
 */
package app.errors;

public abstract class TaskProvider {
    
    public abstract TaskHandler createTask();
}

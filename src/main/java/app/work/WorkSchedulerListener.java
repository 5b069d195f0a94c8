/*
 * Contract for a scheduler that reports availability, accepts task specs and cancels work by id.
 */
package app.work;

import specs.TaskSpec;

public interface WorkSchedulerListener {

    boolean isAvailable();
    public void schedule(TaskSpec... specs);
    public void cancelWork(String s);
}

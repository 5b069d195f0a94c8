package actions;

/**
 * The camera screen's queue of save actions (launchWorkflow, called only by SaveBitmapContinuation,
 * which is not in the build): nothing in the build queues on it yet.
 */
public final class ActionQueue {
}

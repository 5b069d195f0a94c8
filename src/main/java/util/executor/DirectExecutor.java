/*
 * Executor that runs each task at once on the calling thread, propagating any exception.
 */
package util.executor;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
   public static final DirectExecutor INSTANCE = new DirectExecutor();

   private DirectExecutor() {
   }

   @Override
   public final void execute(Runnable command) {
      command.run();
   }
}

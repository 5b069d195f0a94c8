/*
 * Thread whose run() does one of two things, chosen by the constructor: it either idles at the
 * lowest priority or runs a task at priority 9.
 */
package app.platform;

import android.os.Process;

public final class PriorityThread extends Thread {
    // 0: lowest-priority thread that only waits until interrupted; 1: runs the given task at priority 9
    public final int mode;

    /**
     * The Runnable constructor sets mode 1, so run() sets priority 9 and then runs the task.
     */
    public PriorityThread(Runnable runnable) {
        super(runnable);
        this.mode = 1;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Process.setThreadPriority(19);
                synchronized (this) {
                    try {
                        // Looping on wait() means notify() or a spurious wakeup cannot end the
                        // thread; only an interrupt lets run() return.
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException unused) {
                    }
                }
                return;
            default:
                Process.setThreadPriority(9);
                super.run();
                return;
        }
    }

    /**
     * The group-and-name constructor sets mode 0, the idle waiting thread.
     */
    public PriorityThread(ThreadGroup threadGroup, String str) {
        super(threadGroup, str);
        this.mode = 0;
    }
}

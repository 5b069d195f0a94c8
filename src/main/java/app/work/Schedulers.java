/*
 * Hands eligible task specs to a list of WorkSchedulerListener instances. scheduleWork reads two
 * candidate lists from the spec DAO and stamps the limited list as scheduled, all between
 * workDatabase.c() and g(). It calls listeners only after g() has run. Listeners that report
 * isAvailable receive the limited list; the others receive the full eligible list.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import jobs.JobConfiguration;
import jobs.Logger;
import specs.TaskSpec;
import specs.TaskSpecDao;

import java.util.ArrayList;
import java.util.List;

public class Schedulers {
    public static final String TAG = Logger.tag("Schedulers");

    private Schedulers() {
    }

    public static void scheduleWork(JobConfiguration configuration, WorkDatabase workDatabase, List list) {
        // A null or empty listener list returns before the database is touched.
        if (list == null || list.size() == 0) {
            return;
        }
        TaskSpecDao dao = workDatabase.x();
        workDatabase.c();
        ArrayList eligibleSpecs;
        ArrayList allEligibleSpecs;
        try {
            eligibleSpecs = dao.getEligibleForScheduling(configuration.schedulerLimit);
            allEligibleSpecs = dao.getAllEligibleForScheduling();
            // Only the limited list is stamped, with every spec getting the same now value; the
            // full list is read but left unmarked.
            if (eligibleSpecs.size() > 0) {
                long now = System.currentTimeMillis();
                for (TaskSpec spec : (ArrayList<TaskSpec>) eligibleSpecs) {
                    dao.markScheduled(now, spec.id);
                }
            }
            workDatabase.q();
        }
        finally {
            // This sits in finally so g() runs even when a query throws; q() is skipped in that
            // case and the exception propagates before any listener is called.
            workDatabase.g();
        }
        if (eligibleSpecs.size() > 0) {
            TaskSpec[] specs = (TaskSpec[]) eligibleSpecs.toArray(new TaskSpec[eligibleSpecs.size()]);
            for (WorkSchedulerListener listener : (List<WorkSchedulerListener>) list) {
                if (!listener.isAvailable()) continue;
                listener.schedule(specs);
            }
        }
        if (allEligibleSpecs.size() > 0) {
            TaskSpec[] specs = (TaskSpec[]) allEligibleSpecs.toArray(new TaskSpec[allEligibleSpecs.size()]);
            for (WorkSchedulerListener listener : (List<WorkSchedulerListener>) list) {
                // The test is inverted here: only listeners that report not available get the full
                // list, so each listener receives at most one of the two schedule calls.
                if (listener.isAvailable()) continue;
                listener.schedule(specs);
            }
        }
    }
}

/*
 * Hands out job scheduler ids from a counter stored in the work database's preference table. call
 * reads the stored value, counting a missing row as 0, and writes back that value plus one,
 * wrapping Integer.MAX_VALUE to 0. It returns the read value when it lies within
 * 0..maxSchedulerId.
 */
package app.process;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

import app.codec.TransactionUtil;
import app.dispatch3.EventRouter;
import app.work3.Preference;
import app.work3.PreferenceDao;
import fuel.ui.ComposeLambdaDispatcher;

public final class NextJobSchedulerIdCallable implements Callable {
    public final EventRouter holder;
    public final int maxSchedulerId;

    public NextJobSchedulerIdCallable(EventRouter eventRouter, int i) {
        this.holder = eventRouter;
        this.maxSchedulerId = i;
    }

    @Override
    public final Object call() {
        WorkDatabase workDatabase = (WorkDatabase) this.holder.target;
        Long longValue = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
        // The stored long is narrowed to int, so a value outside the int range wraps.
        int intValue = longValue != null ? (int) longValue.longValue() : 0;
        int i = (intValue == Integer.MAX_VALUE ? 0 : intValue + 1);
        PreferenceDao preferenceDao = workDatabase.preferenceDao();
        Preference preference = new Preference("next_job_scheduler_id", (long) i);
        // The write happens in a blocking transaction before the range check, so the counter
        // advances even when the value it read is then rejected.
        TransactionUtil.performBlocking(preferenceDao.database, false, true,
                new ComposeLambdaDispatcher(13, preferenceDao, preference));
        // For example, with maxSchedulerId 100 and a stored 101, the code writes 102, fails this
        // check, then overwrites the counter below and returns 0.
        if (intValue >= 0 && intValue <= this.maxSchedulerId) {
            return intValue;
        }
        // Out of range: hand out 0 and store 1 as the next id.
        PreferenceDao resetDao = workDatabase.preferenceDao();
        Preference resetPreference = new Preference("next_job_scheduler_id", (long) 1);
        TransactionUtil.performBlocking(resetDao.database, false, true,
                new ComposeLambdaDispatcher(13, resetDao, resetPreference));
        return 0;
    }
}

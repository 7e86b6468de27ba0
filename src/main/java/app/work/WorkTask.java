/*
 * Runs one of two checks on a unit of background work, chosen by kind. Kind 0 reads the work's
 * spec and returns TRUE when the run should not go ahead now: either the work is not ENQUEUED or
 * its next scheduled time has not arrived. Otherwise it returns FALSE. Any other kind reads the
 * state from the DAO, and if the work is ENQUEUED it marks it RUNNING, runs a database update and
 * sets a stop reason. That branch returns whether the transition took place.
 */
package app.work;

import app.embed.EmbedUrlUpdate;

import java.util.concurrent.Callable;

import app.codec.DatabaseRunner;
import app.work3.WorkSpec;
import app.work3.WorkSpecDao;
import app.workbase.LogFactory;
import app.workbase.WorkState;

public final class WorkTask implements Callable {
	public final int kind;
	public final ActiveForegroundWork context;

	public WorkTask(ActiveForegroundWork work, int i) {
		this.kind = i;
		this.context = work;
	}

	@Override
	public final Object call() {
		switch (this.kind) {
			case 0 : {
				ActiveForegroundWork work = this.context;
				WorkSpec spec = work.workSpec;
				WorkState state = spec.state;
				String name = spec.name;
				Boolean result;
				if (state != WorkState.ENQUEUED) {
					LogFactory.get().debug(BookingItemAction.TAG, name + " is not in ENQUEUED state. Nothing more to do");
					result = Boolean.TRUE;
				} else {
					// The schedule check applies to periodic work and to enqueued work that has
					// already been attempted; the first attempt of one-off work skips it.
					if (spec.isPeriodic() || spec.state == WorkState.ENQUEUED && spec.runAttemptCount > 0) {
						// Throws NullPointerException if the clock is null; the time compared
						// below comes from System.currentTimeMillis.
						work.clock.getClass();
						// too early for the next scheduled run
						if (System.currentTimeMillis() < spec.nextRunTime()) {
							LogFactory.get().debug(BookingItemAction.TAG,
									"Delaying execution for " + name + " because it is being executed before schedule.");
							// With the current time at 1000 ms and nextRunTime at 1500 ms, the run
							// is delayed and TRUE is returned.
							return Boolean.TRUE;
						}
					}
					result = Boolean.FALSE;
				}
				return result;
			}

			default : {
				ActiveForegroundWork work = this.context;
				WorkSpecDao dao = work.workSpecDao;
				String id = work.workSpecId;
				WorkState state = dao.getState(id);
				boolean running = false;
				// Only ENQUEUED work is claimed; in any other state the DAO is left untouched and
				// the result is false.
				if (state == WorkState.ENQUEUED) {
					dao.setState(WorkState.RUNNING, id);
					((Number) DatabaseRunner.perform(dao.database, false, true, new EmbedUrlUpdate(id, 16))).intValue();
					dao.setStopReason(-256, id);
					running = true;
				}
				return running;
			}
		}
	}

}

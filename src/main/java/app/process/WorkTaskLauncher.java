/*
 * Holds the collaborators for foreground updates of work: a foreground processor, a main-thread
 * executor, and the work store taken from the database at construction. Its static block creates
 * its log tag when the class loads.
 */
package app.process;

import androidx.work.impl.WorkDatabase;

import app.dispatch4.MainThreadExecutor;
import app.work.ForegroundProcessor;
import app.work3.WorkStore;
import app.workcore.LogFactory;

public final class WorkTaskLauncher {
    public final ForegroundProcessor foregroundProcessor;
    public final MainThreadExecutor taskExecutor;
    public final WorkStore workSpecDao;

    static {
        LogFactory.createTag("WMFgUpdater");
    }

    public WorkTaskLauncher(WorkDatabase workDatabase, ForegroundProcessor foregroundProcessor2, MainThreadExecutor mainThreadExecutor) {
        this.foregroundProcessor = foregroundProcessor2;
        this.taskExecutor = mainThreadExecutor;
        // The store is fetched once here, so later use goes through this reference rather than the
        // database.
        this.workSpecDao = workDatabase.w();
    }
}

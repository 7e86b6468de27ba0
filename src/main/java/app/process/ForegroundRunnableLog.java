/*
 * Holds the shared log tag for messages about running work in the foreground.
 */
package app.process;

import app.workcore.LogFactory;

public abstract class ForegroundRunnableLog {
    public static final String TAG = LogFactory.createTag("WorkForegroundRunnable");
}

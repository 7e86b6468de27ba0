/*
 * Only creates a log tag when the class loads and holds no state.
 */
package app.process;

import app.workcore.LogFactory;

public final class WorkProgressUpdater {
    static {
        LogFactory.createTag("WorkProgressUpdater");
    }
}

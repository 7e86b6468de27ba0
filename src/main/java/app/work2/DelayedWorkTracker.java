/*
 * Bundles a Scheduler, a ServiceBridge kept as clock and a Logger with a runnables HashMap that
 * the constructor creates empty. TAG is built once from LogFactory.
 */
package app.work2;

import app.bridge.ServiceBridge;

import work.LogFactory;
import work.Logger;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = LogFactory.createTag("DelayedWorkTracker");
    public final Scheduler scheduler;
    public final ServiceBridge clock;
    public final Logger logger;
    public final HashMap runnables;

    public DelayedWorkTracker(Scheduler scheduler, ServiceBridge clock, Logger logger) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.logger = logger;
        this.runnables = new HashMap();
    }
}

/*
 * Drives analytics dispatch and app metadata, with a delegate chosen by constructor: mode 0 wraps
 * a Tracker, and mode 1 wraps an AppInfo2. startDispatch either starts the analytics service, or
 * queues a DispatchTask that calls the tracker directly on the helper's executor.
 * recordDispatchTime stores the timestamp that this task later passes on. In mode 1, prepareInfo
 * builds one AppInfo2 shared on the helper from the package manager. It copies that into the
 * delegate, then lets non-null config values replace the name and version.
 */
package analytics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import bi.ServiceHelper;
import bi.TaskExecutor;
import oj.AssistanceRepository;
import com.google.android.gms.common.internal.Preconditions;

public final class DispatchController extends BaseController {
    public final int mode;
    public final Object delegate;

    public DispatchController(AnalyticsContext context, AssistanceRepository repository) {
        super(context);
        this.mode = 0;
        this.delegate = new Tracker(context, repository);
    }

    public DispatchController(AnalyticsContext context) {
        super(context);
        this.mode = 1;
        this.delegate = new AppInfo2();
    }

    public void startDispatch() {
        this.ensureInitialized();
        Context appContext = ((AnalyticsContext) this.context).context;
        Preconditions.checkNotNull(appContext);
        // The receiver lookup result is kept in a static field, so the package manager is queried
        // once and later calls reuse the cached answer.
        Boolean cached = ComponentUtils.cachedReceiverEnabled;
        boolean receiverEnabled;
        if (cached != null) {
            receiverEnabled = cached;
        } else {
            receiverEnabled = ComponentUtils.isReceiverEnabled(appContext, "com.google.android.gms.analytics.AnalyticsReceiver", false);
            ComponentUtils.cachedReceiverEnabled = receiverEnabled;
        }

        // Both the receiver and the service must be usable; otherwise dispatch falls back to an
        // in-process task.
        if (receiverEnabled && ComponentUtils.isServiceAvailable(appContext)) {
            Intent intent = new Intent("com.google.android.gms.analytics.ANALYTICS_DISPATCH");
            intent.setComponent(new ComponentName(appContext, "com.google.android.gms.analytics.AnalyticsService"));
            appContext.startService(intent);
            return;
        }
        this.ensureInitialized();
        ServiceHelper helper = this.getHelper();
        // Kind 1 makes the task call the tracker's dispatchInternal with the last recorded
        // dispatch time, so this path expects a mode 0 controller whose delegate is a Tracker.
        DispatchTask task = new DispatchTask(this, 1);
        ((TaskExecutor) helper.executor).submit(task);
    }

    public void recordDispatchTime() {
        ServiceHelper.checkThread();
        Tracker tracker = (Tracker) this.delegate;
        tracker.getClass();
        ServiceHelper.checkThread();
        ((AnalyticsContext) tracker.context).clock.getClass();
        // The wall-clock time stored here is the value a kind 1 DispatchTask later passes into
        // dispatchInternal.
        tracker.lastDispatchTime = System.currentTimeMillis();
    }

    @Override
    public final void prepareInfo() {
        switch (this.mode) {
            case 0:
                ((Tracker) this.delegate).initialize();
                return;
            default: {
                ServiceHelper helper = this.getHelper();
                // Double-checked locking: the second null test inside the lock keeps concurrent
                // callers from building the shared AppInfo2 twice.
                if ((AppInfo2) helper.info == null) {
                    synchronized (helper) {
                        if ((AppInfo2) helper.info == null) {
                            AppInfo2 appInfo = new AppInfo2();
                            PackageManager packageManager = ((Context) helper.context).getPackageManager();
                            String packageName = ((Context) helper.context).getPackageName();
                            appInfo.packageName = packageName;
                            appInfo.installerPackageName = packageManager.getInstallerPackageName(packageName);
                            // The app name starts as the package name and is replaced only by a
                            // non-empty label. If the package lookup fails, the name stays the
                            // package name and the version stays null.
                            String versionName = null;
                            try {
                                PackageInfo packageInfo = packageManager.getPackageInfo(((Context) helper.context).getPackageName(), 0);
                                if (packageInfo != null) {
                                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                                    if (!TextUtils.isEmpty(applicationLabel)) {
                                        packageName = applicationLabel.toString();
                                    }
                                    versionName = packageInfo.versionName;
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                Log.e("GAv4", "Error retrieving package info: appName set to " + packageName);
                            }
                            appInfo.appName = packageName;
                            appInfo.appVersion = versionName;
                            helper.info = appInfo;
                        }
                    }
                }

                ((AppInfo2) helper.info).copyTo((AppInfo2) this.delegate);
                // Config values override the copied package values only when non-null;
                // ensureInitialized runs before each read.
                TrackerConfig config = ((AnalyticsContext) this.context).config;
                AnalyticsContext.checkConfig(config);
                config.ensureInitialized();
                String appName = config.appName;
                if (appName != null) {
                    ((AppInfo2) this.delegate).appName = appName;
                }

                config.ensureInitialized();
                String appVersion = config.appVersion;
                if (appVersion != null) {
                    ((AppInfo2) this.delegate).appVersion = appVersion;
                }
                return;
            }
        }
    }
}

// Library code that R8 merged into app.listeners2.TaskRunnable (Google Analytics / Tag Manager dispatching and
// advertising-id polling, androidx.biometric prompt/fingerprint dialog, Firebase Performance app-start trace, ViewPager
// scroll state, custom-tabs/config consumers, future cancellation groups, a reference-queue cleaner). Kinds 11-25 and the
// default branch, moved unchanged; nothing in the app posts them. Kept out of the build (README).
package app.listeners2;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import androidx.viewpager.widget.ViewPager;
import app.analytics.AnalyticsTracker;
import app.biometric.BiometricHost;
import app.biometric.FingerprintDialog;
import app.biometric.PromptModel;
import app.biometric.PromptState;
import app.bridge.ServiceBridge;
import app.callbacks2.ServiceGroup;
import app.callbacks2.ServiceTask;
import app.cleanup.ReferenceCleaner;
import app.common.Checks;
import app.config.ConfigConsumer;
import app.connection.ReleasableConnection;
import app.dispatch3.EventRouter;
import app.errors.ServicesUnavailableException;
import app.refs.CleanableReference;
import app.tagmanager.AdvertiserDataPoller;
import app.tagmanager.AdvertisingInfoProvider;
import app.tagmanager.AnalyticsBackend;
import analytics.AnalyticsContext;
import app.tagmanager.AnalyticsUtils;
import app.tagmanager.Container;
import app.tagmanager.ContainerDispatchTask;
import app.tagmanager.ContainerLoader;
import app.tagmanager.DelayedTask;
import app.tagmanager.DispatchManager;
import app.tagmanager.ServiceClient;
import app.tagmanager.ServiceConnector;
import app.tagmanager.TagManagerBackend;
import app.tagmanager.UiDeactivationCallback;
import app.ui.dispatch.ConfigHolder;
import app.widget.ScrollHelper;
import app.worker.WorkDispatcher;
import app.worker.WorkExecutor;
import app.wrappers.PackageWrappers;
import br.com.jalravo.ftz.R;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.google.firebase.perf.metrics.AppStartTrace;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.Collection;
import java.util.HashMap;

/**
 * The behaviour is picked by kind, and target is cast to a different type in each branch, so a
 * kind paired with the wrong target throws ClassCastException only when it runs.
 */
public final class TaskRunnableLibraryCode implements Runnable {
  public final int kind;
  public final Object target;

  public TaskRunnableLibraryCode(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    Object target = this.target;
    // Kind 14 loops forever and never returns; the default branch loops until its thread is
    // interrupted. Post them only on a thread
    // meant to be dedicated to them.
    switch (kind) {
      // Kind 11 tears down a ServiceGroup: first its tasks, then its tracker's connection and
      // listener.
      case 11: {
        ServiceGroup group = (ServiceGroup) target;
        ServiceTask[] tasks = group.items;
        int length = tasks.length;
        // Each task is cancelled before its listener is notified. The listener and current value
        // are then cleared so a late result cannot reach it.
        for (int i = 0; i < length; i++) {
          ServiceTask task = tasks[i];
          task.cancel(true);
          ServiceBridge listener = task.listener;
          if (listener != null) {
            listener.onUpdateAsync(task.owner);
            task.listener = null;
            task.currentValue = null;
          }
        }
        AnalyticsTracker tracker = group.tracker;
        // The connection is released and nulled so a second run of this kind does nothing.
        ReleasableConnection connection = (ReleasableConnection) tracker.connection;
        if (connection != null) {
          connection.release();
          tracker.connection = null;
        }
        // The listener is cleared even when there was no connection to release.
        tracker.listener = null;
        return;
      }
      // Kind 12 checks the app's manifest setup for Google Analytics, logs every problem it finds
      // and may disable the tracker before it decides whether to dispatch.
      case 12: {
        AnalyticsBackend tracker = (AnalyticsBackend) target;
        tracker.resetState();
        ServiceConnector service = tracker.connector;
        AnalyticsContext context = (AnalyticsContext) tracker.services;
        WorkDispatcher dispatcher = context.dispatcher;
        WorkDispatcher.checkWorkerThread();
        Checks.checkNotNull(context.appContext);
        Boolean bool = AnalyticsUtils.receiverEnabled;
        // The receiver check result is cached in a static field, so the package manager is queried
        // only once per process.
        boolean isReceiverEnabled = bool != null ? bool.booleanValue() : AnalyticsUtils.isReceiverRegistered(context.appContext, "com.google.android.gms.analytics.AnalyticsReceiver", false);
        AnalyticsUtils.receiverEnabled = Boolean.valueOf(isReceiverEnabled);
        if (!isReceiverEnabled) {
          tracker.logWarning("AnalyticsReceiver is not registered or is disabled. Register the receiver for reliable dispatching on non-Google Play devices. See http://goo.gl/8Rd3yj for instructions.");
        } else if (!AnalyticsUtils.isServiceRegistered(context.appContext)) {
          tracker.logError("AnalyticsService is not registered or is disabled. Analytics service at risk of not starting. See http://goo.gl/8Rd3yj for instructions.");
        }
        // The campaign receiver uses the same caching, but its result is stored in a static field
        // of CampaignTrackingReceiver and the lookup passes true as its third argument.
        Boolean campaignReceiverBool = CampaignTrackingReceiver.a;
        boolean isCampaignReceiverEnabled = campaignReceiverBool != null ? campaignReceiverBool.booleanValue() : AnalyticsUtils.isReceiverRegistered(context.appContext, "com.google.android.gms.analytics.CampaignTrackingReceiver", true);
        CampaignTrackingReceiver.a = isCampaignReceiverEnabled;
        if (!isCampaignReceiverEnabled) {
          tracker.logWarning("CampaignTrackingReceiver is not registered, not exported or is disabled. Installation campaign tracking is not possible. See http://goo.gl/8Rd3yj for instructions.");
        }
        // The worker is initialized before the permission checks, so it has started even when one
        // of those checks then disables the tracker.
        tracker.getWorker().initialize();
        // checkCallingOrSelfPermission returns 0, PackageManager.PERMISSION_GRANTED, when the
        // permission is held.
        boolean hasNetworkPermission = PackageWrappers.forContext(context.appContext).context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        // A missing permission permanently disables the tracker and drops the service connection.
        // Both permission checks can fire in the same run.
        if (!hasNetworkPermission) {
          tracker.logError("Missing required android.permission.ACCESS_NETWORK_STATE. Google Analytics disabled. See http://goo.gl/8Rd3yj for instructions");
          tracker.resetState();
          WorkDispatcher.checkWorkerThread();
          tracker.disabled = true;
          service.disconnect();
          // updateDispatchState runs after disabled is set, so it sees the tracker as disabled.
          tracker.updateDispatchState();
        }
        boolean hasInternetPermission = PackageWrappers.forContext(context.appContext).context.checkCallingOrSelfPermission("android.permission.INTERNET") == 0;
        if (!hasInternetPermission) {
          tracker.logError("Missing required android.permission.INTERNET. Google Analytics disabled. See http://goo.gl/8Rd3yj for instructions");
          tracker.resetState();
          WorkDispatcher.checkWorkerThread();
          tracker.disabled = true;
          service.disconnect();
          tracker.updateDispatchState();
        }
        // The earlier service check runs only when the receiver is enabled; this one always runs
        // and logs either an info or a warning.
        if (AnalyticsUtils.isServiceRegistered(context.appContext)) {
          tracker.logInfo("AnalyticsService registered in the app manifest and enabled");
        } else {
          tracker.logWarning("AnalyticsService not registered in the app manifest. Hits might not be delivered reliably. See http://goo.gl/8Rd3yj for instructions.");
        }
        // A dispatch is scheduled only when the tracker is still enabled and stored hits are
        // waiting.
        if (!tracker.disabled && tracker.hitStore.getHitCount() != 0) {
          tracker.scheduleDispatch();
        }
        // This runs on every path, after any dispatch has been scheduled.
        tracker.updateDispatchState();
        return;
      }
      case 13: {
        // On the main thread this runnable re-submits itself to the worker executor. The real work
        // therefore always runs off the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
          WorkDispatcher dispatcher = ((DelayedTask) target).services.workDispatcher;
          Checks.checkNotNull(dispatcher);
          ((WorkExecutor) dispatcher.executor).submit(this);
        } else {
          // The scheduled time is read and then zeroed, so the action fires once. A task cancelled
          // to 0 before it ran does nothing.
          boolean isAlive = ((DelayedTask) target).scheduledTime != 0;
          ((DelayedTask) target).scheduledTime = 0L;
          if (isAlive) {
            DelayedTask worker = (DelayedTask) target;
            // worker.kind chooses the delayed action: 0 starts a dispatch, 1 purges stale hits,
            // and any other value disconnects a service that is still connected.
            switch (worker.kind) {
              case 0: {
                AnalyticsBackend tracker = (AnalyticsBackend) worker.owner;
                tracker.startDispatch(new EventRouter(tracker, 29), tracker.dispatchListener);
                break;
              }
              case 1: {
                AnalyticsBackend tracker = (AnalyticsBackend) worker.owner;
                try {
                  tracker.hitStore.deleteStaleHits();
                  tracker.updateDispatchState();
                } catch (SQLiteException e) {
                  tracker.logFailure(e, "Failed to delete stale hits");
                }
                DelayedTask dispatchWorker = tracker.staleHitsTask;
                WorkDispatcher dispatcher = ((AnalyticsContext) tracker.services).dispatcher;
                // Stale-hit cleanup reschedules itself every 24 hours (1000*60*60*24 = 86,400,000
                // ms), even after an SQLite failure.
                dispatchWorker.schedule(1000L * 60 * 60 * 24);
                break;
              }
              default: {
                WorkDispatcher.checkWorkerThread();
                ServiceConnector service = (ServiceConnector) worker.owner;
                // A service that is already disconnected is left alone, and nothing is logged.
                if (!service.isConnected()) {
                  break;
                }
                service.logConnectionInfo("Inactivity, disconnecting from device AnalyticsService");
                service.disconnect();
                break;
              }
            }
          }
        }
        return;
      }
      case 14: {
        // The cached info and its timestamp live on the poller and are updated in place on each
        // round.
        AdvertiserDataPoller advertiser = (AdvertiserDataPoller) target;
        // Priority 10 is Android's background thread priority, which keeps this endless poll off
        // the UI budget.
        android.os.Process.setThreadPriority(10);
        while (true) {
          AdvertisingIdClient.Info info = null;
          // While lookups are disabled, info stays null, so the previous info and timestamp are
          // kept.
          if (advertiser.enabled) {
            AdvertisingInfoProvider privInfo = advertiser.infoProvider;
            try {
              // getAdvertisingIdInfo must not be called on the main thread, which is why this loop
              // runs on its own thread.
              info = AdvertisingIdClient.getAdvertisingIdInfo(privInfo.poller.context);
            } catch (IllegalStateException ex) {
              AnalyticsUtils.logWarning("IllegalStateException getting Advertising Id Info", ex);
            } catch (IOException ex) {
              AnalyticsUtils.logWarning("IOException getting Ad Id Info", ex);
            } catch (ServicesUnavailableException ex) {
              // When Play services are unavailable, further lookups are turned off. The loop still
              // wakes every period but fetches nothing.
              privInfo.poller.enabled = false;
              AnalyticsUtils.logWarning("GooglePlayServicesNotAvailableException getting Advertising Id Info", ex);
            } catch (Exception ex) {
              AnalyticsUtils.logWarning("Unknown exception. Could not get the Advertising Id Info.", ex);
            }
          }
          if (info != null) {
            // Only a successful fetch replaces info and lastUpdated; every failure keeps the
            // earlier values.
            advertiser.info = info;
            advertiser.lastUpdated = System.currentTimeMillis();
            AnalyticsUtils.logVerbose("Obtained fresh AdvertisingId info from GmsCore.");
          }
          // Waiters blocked on the poller itself are woken after every attempt, whether or not new
          // info arrived.
          synchronized (advertiser) {
            advertiser.notifyAll();
          }
          try {
            synchronized (advertiser.lock) {
              // The loop sleeps up to 900000 ms, which is 15 minutes, or until the lock is
              // notified. An interrupt only logs and the loop continues.
              advertiser.lock.wait(900000L);
            }
          } catch (InterruptedException interruption) {
            AnalyticsUtils.logVerbose("sleep interrupted in AdvertiserDataPoller thread; continuing");
          }
        }
      }
      case 15: {
        DispatchManager manager = (DispatchManager) target;
        // The flag is cleared before dispatching so the callback can schedule again.
        manager.scheduled = false;
        manager.callback.dispatch();
        return;
      }
      case 16: {
        // Here target is the kind-17 runnable, which wraps the loader.
        ContainerLoader container = (ContainerLoader) ((TaskRunnableLibraryCode) target).target;
        int state = container.state;
        // Only states 1 and 2 count as a timeout. Moving to state 4 first means the drained tasks
        // see the final state, and a second timeout does nothing.
        if (state == 1 || state == 2) {
          container.state = 4;
          AnalyticsUtils.logInfo("Container load timed out after 5000ms.");
          // Each queued task is removed and handed to the loader's executor until the queue is
          // empty, so the tasks run there and not on this thread.
          while (!container.pendingTasks.isEmpty()) {
            container.executor.execute((Runnable) container.pendingTasks.remove());
          }
        }
        return;
      }
      case 17: {
        ((ContainerLoader) target).executor.execute(new TaskRunnableLibraryCode(this, 16));
        return;
      }
      case 18: {
        AnalyticsUtils.logDebug("App's UI deactivated. Dispatching hits.");
        ServiceClient backend = ((ContainerLoader) ((UiDeactivationCallback) target).loader).serviceClient;
        // Dispatch is attempted only while the client is connected; otherwise only the debug line
        // above is written.
        if (backend.isConnected()) {
          try {
            backend.service.zze();
          } catch (RemoteException ex) {
            AnalyticsUtils.logWarning("Error calling service to dispatch pending events", ex);
          }
        }
        return;
      }
      case 19: {
        TagManagerBackend backend = (TagManagerBackend) target;
        HashMap containers = backend.containers;
        // Dispatching with no containers only logs an error.
        if (containers.isEmpty()) {
          AnalyticsUtils.logError("TagManagerBackend dispatch called without loaded container.");
        } else {
          // Each loaded container gets its own dispatch task on its own executor, so this thread
          // only queues the work.
          for (Container container : (Collection<Container>) containers.values()) {
            ContainerDispatchTask dispatch = new ContainerDispatchTask(container, 0);
            container.executor.execute(dispatch);
          }
        }
        return;
      }
      case 20: {
        PromptModel observer = ((BiometricHost) target).model;
        // The prompt state is created lazily on first show.
        if (observer.state == null) {
          observer.state = new PromptState();
        }
        // Later runs call show on the same PromptState that the first run created.
        observer.state.show();
        return;
      }
      case 21: {
        FingerprintDialog fragment = (FingerprintDialog) target;
        Context context = fragment.getContext();
        // A detached fragment has no context, so the reset is skipped rather than crashing on the
        // string lookup.
        if (context == null) {
          Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
        } else {
          // The dialog is set to state 1 and given the touch-sensor prompt from string resources
          // as its help text.
          fragment.dialog.setState(1);
          fragment.dialog.setHelpText(context.getString(R.string.fingerprint_dialog_touch_sensor));
        }
        return;
      }
      case 22: {
        ConfigHolder holder = (ConfigHolder) target;
        ConfigConsumer consumer = (ConfigConsumer) holder.delegate;
        // A null delegate skips all five calls; otherwise they run in order, first to fifth, on
        // the same holder.
        if (consumer != null) {
          consumer.applyFirst(holder);
          consumer.applySecond(holder);
          consumer.applyThird(holder);
          consumer.applyFourth(holder);
          consumer.applyFifth(holder);
        }
        return;
      }
      case 23: {
        AppStartTrace trace = (AppStartTrace) target;
        if (trace.i != null) {
          return;
        }
        trace.j = new com.google.firebase.perf.util.q_2();
        return;
      }
      case 24: {
        ViewPager pager = (ViewPager) target;
        // 0 is ViewPager.SCROLL_STATE_IDLE.
        pager.setScrollState(0);
        pager.r();
        return;
      }
      case 25: {
        ((ScrollHelper) target).setPosition(0);
        return;
      }
      default: {
        ReferenceCleaner cleaner = (ReferenceCleaner) target;
        while (true) {
          try {
            // ReferenceQueue.remove blocks until a reference is enqueued, so this thread sleeps
            // between cleanups. A runtime exception from cleanup is not caught and ends the loop.
            cleaner.cleanup((CleanableReference) ((ReferenceQueue) cleaner.queue).remove());
          } catch (InterruptedException e) {
            // The interrupt flag is set again before returning, so code later on this thread can
            // still see it.
            Thread.currentThread().interrupt();
            return;
          }
        }
      }
    }
  }
}

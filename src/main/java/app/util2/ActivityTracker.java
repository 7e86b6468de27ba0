/*
 * Two public fields are kept up to date from lifecycle events: a map of live activities keyed by
 * class name, and the activity now resumed. Only create, resume, pause and destroy events change
 * either field.
 */
package app.util2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;

/**
 * Registered by App: keeps the activities that are alive, by class name, and the one in front.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Starts null and is never created here, so until something assigns it, create and destroy
     * events are ignored. There is one entry per class name, so a second instance of a class
     * replaces the first.
     */
    public HashMap<String, Activity> activities;
    public Activity current;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activities != null) activities.put(activity.getClass().getName(), activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The identity check keeps a pause of an older activity from clearing a newer one that has
        // already resumed.
        if (current == activity) current = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The entry is removed only while it still holds this very instance, so destroying an
        // older instance keeps a newer one of the same class.
        if (activities != null && activities.get(activity.getClass().getName()) == activity) {
            activities.remove(activity.getClass().getName());
        }
    }
}

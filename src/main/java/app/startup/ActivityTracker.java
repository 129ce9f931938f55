/*
 * Records every activity lifecycle change into the shared ActivityCloser singleton, taking a lock
 * on the ActivityCloser class for each change. A created activity joins finishOnlyActivities and
 * one of two further sets, chosen by whether its class name contains the app's package text.
 * Destroying it removes it from all four sets. Resume and pause add it to and remove it from
 * listeners, and resume also stamps a time under its class name. Start and stop do the same for
 * observers.
 */
package app.startup;

import helper.ActivityCloser;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;


import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCloser instance = ActivityCloser.getInstance();
        // Every callback here takes this same class lock, so no other callback here sees the sets
        // half-updated.
        synchronized (ActivityCloser.class) {
            instance.finishOnlyActivities.add(activity);
            System.currentTimeMillis();
            // For example, a class named app.plant.identification.MainActivity goes to
            // activitiesToFinish, while an activity from a library package goes to
            // otherActivitiesToFinish.
            if (activity.getClass().getName().contains("app.plant.identification")) {
                instance.activitiesToFinish.add(activity);
            } else {
                instance.otherActivitiesToFinish.add(activity);
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCloser instance = ActivityCloser.getInstance();
        synchronized (ActivityCloser.class) {
            instance.finishOnlyActivities.remove(activity);
            instance.activitiesToFinish.remove(activity);
            // Nothing here adds to activitiesToFinishAndRemove, but it is cleared too so that no
            // set keeps a destroyed activity.
            instance.activitiesToFinishAndRemove.remove(activity);
            instance.otherActivitiesToFinish.remove(activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCloser instance = ActivityCloser.getInstance();
        synchronized (ActivityCloser.class) {
            // listeners therefore holds only activities that are between resume and pause.
            instance.listeners.remove(activity);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCloser instance = ActivityCloser.getInstance();
        synchronized (ActivityCloser.class) {
            instance.listeners.add(activity);
            System.currentTimeMillis();
            try {
                // The map is keyed by class name, so two live instances of one class share a
                // single entry, and the latest resume wins.
                instance.resumeTimes.put(activity.getClass().getName(), System.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCloser instance = ActivityCloser.getInstance();
        synchronized (ActivityCloser.class) {
            instance.observers.add(activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCloser instance = ActivityCloser.getInstance();
        synchronized (ActivityCloser.class) {
            // observers holds only activities that are between start and stop.
            instance.observers.remove(activity);
        }
    }
}

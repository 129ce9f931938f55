/*
 * Keeps shared lists of activities in one lazily created instance, so code elsewhere can register
 * activities and later close them in bulk. Each finishing method reads only its own list(s), and
 * none of them removes entries, so the lists keep their references until clear() runs. Besides the
 * activity lists, the instance also holds listener, observer and resume-time collections that
 * clear() empties along with everything else.
 */
package helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

public final class ActivityCloser {
    public static ActivityCloser instance;

    public volatile ArrayList finishOnlyActivities = new ArrayList();
    public volatile ArrayList activitiesToFinish = new ArrayList();
    /** finish + 从最近列表移除 */
    public volatile ArrayList activitiesToFinishAndRemove = new ArrayList();
    /** 普通finish */
    public volatile ArrayList otherActivitiesToFinish = new ArrayList();
    public volatile ArrayList listeners = new ArrayList();
    public volatile ArrayList observers = new ArrayList();
    public volatile HashMap resumeTimes = new HashMap();

    /**
     * The lock is taken only while instance is still null, and the inner check stops two threads
     * that both saw null from creating two instances.
     */
    public static ActivityCloser getInstance() {
        if (instance == null) {
            synchronized (ActivityCloser.class) {
                if (instance == null) {
                    instance = new ActivityCloser();
                }
            }
        }
        return instance;
    }

    public final void finishActivities() {
        for (Activity activity : (ArrayList<Activity>) this.activitiesToFinish) {
            activity.finish();
        }
    }
    /**
     * Entries in activitiesToFinishAndRemove are finished and their tasks dropped first, then
     * otherActivitiesToFinish gets a plain finish().
     */
    public final void finishAndRemoveTasks() {
        for (Activity activity : (ArrayList<Activity>) this.activitiesToFinishAndRemove) {
            activity.finishAndRemoveTask();
        }
        for (Activity activity : (ArrayList<Activity>) this.otherActivitiesToFinish) {
            activity.finish();
        }
    }

    /**
     * Finishes every activity still alive (all created ones are in finishOnlyActivities).
     */
    public final void finishAll() {
        // Iterates over a copy, so changes to finishOnlyActivities made while the loop runs cannot
        // disturb the iteration.
        for (Activity activity : new ArrayList<Activity>((ArrayList<Activity>) this.finishOnlyActivities)) {
            activity.finish();
        }
    }

    /**
     * Only drops references; no activity is finished here, and afterwards every finish method does
     * nothing until the lists are filled again.
     */
    public final void clear() {
        this.finishOnlyActivities.clear();
        this.activitiesToFinish.clear();
        this.activitiesToFinishAndRemove.clear();
        this.otherActivitiesToFinish.clear();
        this.listeners.clear();
        this.observers.clear();
        this.resumeTimes.clear();
    }
}

package favorites;

import app.plant.identification.Fragments.FavFragment;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class SchedulerTask implements Runnable {
    public final int kind;

    public SchedulerTask(int ordinal) {
        this.kind = ordinal;
    }

    /**
     * Kind 0 does nothing. Any other kind calls the receiver's static method.
     */
    @Override public void run() {
        int mode = kind;
        switch (mode) {
            case 0:
                int defaultValue = FavFragment.defaultValue;
                return;
            default:
                AlarmManagerSchedulerBroadcastReceiver.OooO00o();
        }
    }
}

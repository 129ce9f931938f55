package favorites;

import app.plant.identification.Fragments.FavFragment;

public final class SchedulerTask implements Runnable {
    public final int kind;

    public SchedulerTask(int ordinal) {
        this.kind = ordinal;
    }

    /**
     * Kind 0 does nothing; the other kinds were library tasks that no caller builds.
     */
    @Override public void run() {
        int mode = kind;
        switch (mode) {
            case 0:
                int defaultValue = FavFragment.defaultValue;
                return;
        }
    }
}

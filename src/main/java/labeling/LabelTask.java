package labeling;

import app.ui.dialog.UriModelLoaderFactory;

import app.plant.identification.activity.album.AlbumActivity;

import prefs.AppPrefs;

import com.google.mlkit.vision.label.ImageLabeler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class LabelTask extends UriModelLoaderFactory {
    /**
     * Shared monitor: the labeling thread waits on it and advance notifies it.
     */
    public static final Object lock = new Object();
    public WeakReference bitmapRef;
    public boolean finished;
    /** Set by advance under the lock, so a notify sent before the thread waits is not lost. */
    public boolean advanced;
    public ImageLabeler labeler;
    public ArrayList results;
    public AppPrefs prefs;
    public ImageLabelThread thread;

    public LabelTask(Object obj) {
        super(obj);
    }

    public static void advance(LabelTask labelTask, int i, List list) {
        // Goes on only while there is a next file, fewer than 500 images have been reached, and
        // fewer than 16 results exist. For example, i = 499 or a 16th result ends the run.
        if (i + 1 < list.size() && i + 1 < 500 && labelTask.results.size() < 16) {
            // let the labeling thread go on with the next image
            synchronized (lock) {
                Thread labelThread = labelTask.thread;
                // Notifies only while the thread is alive.
                if (labelThread != null && labelThread.isAlive()) {
                    labelTask.advanced = true;
                    lock.notify();
                }
            }
            return;
        }
        ((AlbumActivity) labelTask.context).showPlantImages(labelTask.results);
        labelTask.finished = true;
        // The run is over: end the waiting labeling thread, as prepare() does.
        Thread labelThread = labelTask.thread;
        if (labelThread != null) {
            labelThread.interrupt();
        }
    }

    @Override
    public void prepare() {
        if (this.thread != null) {
            this.thread.interrupt();
            this.thread = null;
        }
        if (this.labeler != null) {
            try {
                this.labeler.close();
            } catch (Exception unused) {
            }
        }
    }


}

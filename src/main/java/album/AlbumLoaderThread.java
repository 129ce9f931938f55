/*
 * Runs one of two background jobs on its own thread, picked by the mode given at construction.
 * Mode 0 queries the MediaStore for the device's JPEG and PNG images, builds a list of their
 * files, newest modified first, and hands that list to the album presenter through the presenter's
 * Handler. Mode 1 gives the thread a Looper so that it can show a toast with the absolute output
 * file path.
 */
package album;

import labeling.LabelTask;

import app.ui.dialog.UriModelLoaderFactory;

import helper.ImageUtils;
import helper.AbstractCrashHandler;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.constraintlayout.motion.widget.ArgumentRunnable;

import app.plant.identification.App;
import app.plant.identification.activity.album.AlbumActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Worker thread: loads the album's photos or shows the output path.
 */
public final class AlbumLoaderThread extends Thread {
    /**
     * The object the job works on: run casts it to AlbumActivity in mode 0 and to
     * AbstractCrashHandler in mode 1.
     */
    public final Object target;
    public final int mode;

    public AlbumLoaderThread(Object target, int kind) {
        super();
        this.mode = kind;
        this.target = target;
    }

    /**
     * Mode 0 loads album photos and mode 1 toasts the output path.
     */
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AlbumActivity activity = (AlbumActivity)target;
                int defaultValue = AlbumActivity.DEFAULT_PAGE;
                LabelTask task = (LabelTask)activity.presenter;
                UriModelLoaderFactory loaderFactory = task.prefs;
                // getClass() throws a NullPointerException here if prefs is null, before any query
                // runs.
                loaderFactory.getClass();

                ArrayList<File> files = new ArrayList<>();

                Uri EXTERNAL_CONTENT_URI =  MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver resolver = ((App)loaderFactory.target).getContentResolver();
                // The two selection arguments fill the two ? placeholders, so only JPEG and PNG
                // rows come back, sorted by date_modified descending. For example, an image edited
                // today comes before one edited last week.
                Cursor cursor = resolver.query(EXTERNAL_CONTENT_URI, null, "mime_type=? or mime_type=?", new String[]{"image/jpeg", "image/png"}, "date_modified DESC");

                File file;
                if (cursor != null) {
                    while(cursor.moveToNext()) {
                        String path = cursor.getString(cursor.getColumnIndex("_data"));
                        // Rows with a null _data path are skipped, so no File is built from null.
                        if (path != null) {
                            try {
                                file = new File(path);
                                files.add(file);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // The cursor is closed only when the query returned one. A null cursor leaves
                    // files empty, and the empty list is still delivered.
                    cursor.close();
                }

                // post the result on the main thread
                Runnable postTask = new ArgumentRunnable(4, task, files);
                // On this worker thread myLooper() is null, because mode 0 never prepares a
                // Looper, so the list is posted through the presenter's Handler. The direct run
                // branch applies only when run() is called on the main thread itself.
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    ((Handler)task.target).post(postTask);
                } else {
                    postTask.run();
                }
                return;
            case 1:
                // A Toast needs a Looper on the calling thread, so one is prepared before
                // makeText. Looper.loop then keeps handling this thread's queue and does not
                // return until the looper quits.
                Looper.prepare();
                ((AbstractCrashHandler) target).getClass();
                Context context = App.getContext();
                // A duration of 1 is Toast.LENGTH_LONG.
                Toast.makeText(context, ImageUtils.getOutputFile(null).getAbsolutePath(), 1).show();
                Looper.loop();
                return;
        }

    }
}

package album;

import labeling.LabelTask;

import app.ui.dialog.UriModelLoaderFactory;

import helper.ImageUtils;
import helper.AbstractCrashHandler;

import executor.ExecutorThreadFactory;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.constraintlayout.motion.widget.OooO00o;

import app.plant.identification.App;
import app.plant.identification.activity.album.AlbumActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Worker thread: loads the album's photos, shows the output path, or runs an executor task.
 */
public final class AlbumLoaderThread extends Thread {
    public final Object target;
    public final int mode;

    public AlbumLoaderThread(Object target, int kind) {
        super();
        this.mode = kind;
        this.target = target;
    }

    public AlbumLoaderThread(ExecutorThreadFactory registry, Runnable target, String name) {
        super(target, name);
        mode = 2;
        this.target = registry;
    }

    /**
     * Mode 0 loads album photos, mode 1 toasts the output path, and any other mode (set to 2 by
     * the factory constructor) runs the wrapped Runnable.
     */
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AlbumActivity activity = (AlbumActivity)target;
                int defaultValue = AlbumActivity.defaultValue;
                LabelTask task = (LabelTask)activity.presenter;
                UriModelLoaderFactory loaderFactory = task.prefs;
                loaderFactory.getClass();

                ArrayList<File> files = new ArrayList<>();

                Uri EXTERNAL_CONTENT_URI =  MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver resolver = ((App)loaderFactory.target).getContentResolver();
                // Only JPEG and PNG rows are selected, newest modification first, so the list
                // already has display order. A null cursor still posts an empty list.
                Cursor cursor = resolver.query(EXTERNAL_CONTENT_URI, null, "mime_type=? or mime_type=?", new String[]{"image/jpeg", "image/png"}, "date_modified DESC");

                File file;
                if (cursor != null) {
                    while(cursor.moveToNext()) {
                        // Rows whose "_data" path is null are skipped rather than failing the
                        // whole load.
                        String path = cursor.getString(cursor.getColumnIndex("_data"));
                        if (path != null) {
                            try {
                                file = new File(path);
                                files.add(file);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    cursor.close();
                }

                // post the result on the main thread
                Runnable postTask = new OooO00o(4, task, files);
                // The result is delivered on the main thread. If this already is the main thread,
                // it runs inline.
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    ((Handler)task.handler).post(postTask);
                } else {
                    postTask.run();
                }
                return;
            case 1:
                // Toast needs a Looper on this worker thread. Looper.loop() blocks here until the
                // looper quits.
                Looper.prepare();
                ((AbstractCrashHandler) target).getClass();
                Context context = (Context) null;
                Toast.makeText(context, ImageUtils.getOutputFile(null).getAbsolutePath(), 1).show();
                Looper.loop();
                return;
            default:
                // A positive value lowers the priority, so these tasks yield to UI work.
                android.os.Process.setThreadPriority(9);
                if (((ExecutorThreadFactory)target).preventNetworkOperations) {
                    StrictMode.ThreadPolicy.Builder builder = new StrictMode.ThreadPolicy.Builder();
                    // With penaltyDeath, any network access from this thread crashes the process.
                    StrictMode.ThreadPolicy policy = builder.detectNetwork().penaltyDeath().build();
                    StrictMode.setThreadPolicy(policy);
                }

                // Throwables from the task are caught so they never escape run. They are logged
                // only when the tag is loggable at level 6 (Log.ERROR).
                try {
                    super.run();
                } catch (Throwable t) {
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", t);
                    }
                }
        }

    }
}

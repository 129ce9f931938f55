/*
 * The class's behaviour depends on the kind chosen at construction. Kind decides how
 * setRetrieverSource reads media, and the int-only constructor also opens the database session
 * unless kind is 23. The shared static state is the lazily built singleton and the DaoSession,
 * which each AppExecutorHub(int) call with another kind replaces. The other members keep no state:
 * a Task continuation that turns a false result into an ApiException, file-descriptor open and
 * close, logging tagged with the caller's method name, and builders for executors that cannot be
 * reconfigured.
 */
package helper;

import app.plant.callback.TextHelpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import app.plant.identification.App;
import app.plant.identification.greendao.DaoMaster;
import app.plant.identification.greendao.DaoSession;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.greendao.database.Database;

public final class AppExecutorHub implements Continuation {
    /**
     * getInstance builds this with kind 0, so the first call there also opens the database
     * session.
     */
    public static AppExecutorHub instance;
    /**
     * Replaced by each AppExecutorHub(int) call with a kind other than 23. It keeps its previous
     * value, or null, if opening the database throws.
     */
    public static DaoSession daoSession;
    // Selects which of the implemented roles this instance plays.
    public int kind;

    /**
     * The default role is kind 11, which opens no database and makes setRetrieverSource read an
     * asset descriptor.
     */
    public AppExecutorHub() {
        this(11, null);
    }

    public AppExecutorHub(int i) {
        this.kind = i;
        // Kind 23 is the only value that skips the database. Any failure while opening it is
        // printed and swallowed, so daoSession is left as it was.
        if (i != 23) {
            try {
                Database writableDb = new PlantDbOpenHelper(App.instance.getApplicationContext(), "plant_db").getWritableDb();
                daoSession = new DaoMaster(writableDb).newSession();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the kind without touching the database, unlike the single-int constructor; extra is not
     * stored.
     */
    public AppExecutorHub(int i, Object extra) {
        this.kind = i;
    }

    /**
     * Always kind 24, whatever helpers is passed; the argument is not stored.
     */
    public AppExecutorHub(TextHelpers helpers) {
        this.kind = 24;
    }

    /**
     * Goes through the two-argument constructor with kind 20, so no database is opened and owner
     * is ignored.
     */
    public AppExecutorHub(Object owner) {
        this(20, null);
    }

    public static AppExecutorHub getInstance() {
        // The unlocked check skips the lock once the instance exists. The second check inside the
        // lock stops two racing threads from both constructing it.
        if (instance == null) {
            synchronized (AppExecutorHub.class) {
                if (instance == null) {
                    instance = new AppExecutorHub(0);
                }
            }
        }
        return instance;
    }

    /**
     * Passes 2 as the registration flags on both branches. The returned Intent is the current
     * sticky broadcast matching the filter, or null if there is none.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        Intrinsics.checkNotNullParameter(context, "context");
        return Build.VERSION.SDK_INT >= 33 ? context.registerReceiver(receiver, filter, 2)
                : context.registerReceiver(receiver, filter, 2);
    }

    /**
     * Continuation for a Task whose result is a Boolean: true yields null, and false fails the
     * chained task with an ApiException carrying status code 13. A failed task or a non-Boolean
     * result makes getResult or the cast throw instead.
     */
    @Override
    public final Object then(Task task) throws ApiException {
        boolean booleanValue = ((Boolean) task.getResult()).booleanValue();
        if (booleanValue) {
            return null;
        }
        throw new ApiException(new Status(13, "listener already unregistered"));
    }

    public final Object openDescriptor(File file) throws FileNotFoundException {
        // Opens the file with a fixed mode flag and throws FileNotFoundException if it cannot be
        // opened. closeDescriptor releases the descriptor this returns.
        return ParcelFileDescriptor.open(file, 268435456);
    }

    public final Class getResourceClass() {
        return ParcelFileDescriptor.class;
    }

    /**
     * Expects an object returned by openDescriptor; any other type fails the cast.
     */
    public final void closeDescriptor(Object resource) throws IOException {
        ((ParcelFileDescriptor) resource).close();
    }

    /**
     * The tag is the name of the method that called this one, taken from getCallerMethodName.
     */
    public final void logResolutionError(IntentSender.SendIntentException e, Object... args) {
        Log.e(getCallerMethodName(), args.length != 0 ? String.format("problem with startResolutionForResult", args) : "problem with startResolutionForResult", e);
    }

    public final void logError(String message, Object... args) {
        // The message is formatted only when arguments are given, so a message with a literal
        // percent sign is logged as it stands when no arguments follow.
        if (args.length != 0) {
            message = String.format(message, args);
        }
        Log.e(getCallerMethodName(), message);
    }

    public final void logWarning(String message, Object... args) {
        if (args.length != 0) {
            message = String.format(message, args);
        }
        Log.w(getCallerMethodName(), message);
    }

    public final void logInfo(String message, Object... args) {
        if (args.length != 0) {
            message = String.format(message, args);
        }
        Log.i(getCallerMethodName(), message);
    }

    public final void logDebug(String message, Object... args) {
        if (args.length != 0) {
            message = String.format(message, args);
        }
        Log.d(getCallerMethodName(), message);
    }

    // Name of the method that called the logging method.
    public final String getCallerMethodName() {
        // Frame 0 is this method and frame 1 the log method, so frame 2 is whoever called the log
        // method. Calling this method directly gives the caller's caller instead.
        return new Exception().getStackTrace()[2].getMethodName();
    }

    public final void setRetrieverSource(MediaMetadataRetriever retriever, Object resource) {
        // Kind 11 reads a slice of an AssetFileDescriptor by its start offset and length. Every
        // other kind treats the resource as a ParcelFileDescriptor and reads the whole file.
        switch (this.kind) {
            case 11: {
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) resource;
                retriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                return;
            }
            default:
                retriever.setDataSource(((ParcelFileDescriptor) resource).getFileDescriptor());
                return;
        }
    }

    public final ExecutorService zzd(int corePoolSize, ThreadFactory factory, int priority) {
        // Core and maximum size are equal, so the pool never grows beyond corePoolSize and extra
        // tasks wait in the unbounded queue. Because core threads may time out, idle threads exit
        // after 60 seconds. The wrapper hides the ThreadPoolExecutor setters from callers.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, corePoolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(),
                factory);
        executor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(executor);
    }

    public final ExecutorService zzd(ThreadFactory factory, int priority) {
        // Single-thread form of the pool above, using the given factory.
        return zzd(1, factory, 9);
    }

    public final ScheduledExecutorService zze(int corePoolSize, ThreadFactory factory, int priority) {
        // Builds a scheduled pool with one core thread from the given factory, wrapped so callers
        // cannot reconfigure it.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, factory));
    }
}

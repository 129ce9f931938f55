package helper;

import app.plant.callback.TextHelpers;

import encoding.EncodeOptions;

import loader.DataLoader;
import loader.DelegatingLoader;
import loader.FileOpener;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.UriLoader;
import loader.UrlModel;

import transcode.BytesResource;
import transcode.Transcoder;

import media.RetrieverInitializer;

import logging.MessageLogger;

import resource.ResourceHolder;

import streamloader.InputStreamLoader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.support.v4.media.session.OooOOO_2;
import android.util.Log;

import app.plant.identification.App;
import app.plant.identification.greendao.DaoMaster;
import app.plant.identification.greendao.DaoSession;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads_identifier.zzh;
import com.google.android.gms.internal.gcm.zzf;
import com.google.android.gms.internal.play_billing.o00O00_2;
import com.google.android.gms.internal.stats.zze;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.base.Preconditions;
import com.google.common.base.internal.Finalizer;
import com.google.common.base.o000_2;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.o0O0o0;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.collections.OooOo00_2;

import ServiceConnectionBase.ResolutionLogger;

import app.layout.GifDataSource;

import db.DatabaseHandle;

import bytes.ByteBufferUtils;
import bytes.SafeArray;

/**
 * One instance plays one of several roles, picked by kind. Some constructors also open the
 * database as a side effect.
 */
public final class AppExecutorHub implements LoaderFactory, FileOpener, Transcoder, RetrieverInitializer, MessageLogger, Continuation, zzh, zzf, zze, o000_2, ResolutionLogger {
    public static AppExecutorHub instance;
    public static DaoSession daoSession;
    // Selects which of the implemented roles this instance plays.
    public int kind;

    /**
     * Kind 11 via the two-argument constructor, so this never opens the database.
     */
    public AppExecutorHub() {
        this(11, null);
    }

    /**
     * Every kind except 23 opens "plant_db" and replaces the static daoSession. Failures are
     * printed and swallowed, so daoSession may stay null or keep its old value.
     */
    public AppExecutorHub(int i) {
        this.kind = i;
        if (i != 23) {
            try {
                DatabaseHandle writableDb = new PlantDbOpenHelper(App.instance.getApplicationContext(), "plant_db").getWritableDb();
                daoSession = new DaoMaster(writableDb).newSession();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The extra argument is ignored, and the database is not opened.
     */
    public AppExecutorHub(int i, Object extra) {
        this.kind = i;
    }

    public AppExecutorHub(TextHelpers helpers) {
        this.kind = 24;
    }

    public AppExecutorHub(Object owner) {
        this(20, null);
    }

    /**
     * The thread name is "DelayedShutdownHook-for-" plus the service's toString. 24 is that
     * prefix's length, added to size the result. A null service or unit throws
     * NullPointerException.
     */
    public static void addDelayedShutdownHook(ExecutorService service, long timeout, TimeUnit unit) {
        Preconditions.checkNotNull(service);
        Preconditions.checkNotNull(unit);
        String serviceName = String.valueOf(service);
        Thread thread = MoreExecutors.newThread(TextHelpers.concat(serviceName.length() + 24, "DelayedShutdownHook-for-", serviceName),
                new o0O0o0(service, timeout, unit));
        Runtime.getRuntime().addShutdownHook(thread);
    }

    /**
     * Created on first call with kind 0, which opens the database.
     */
    public static AppExecutorHub getInstance() {
        if (instance == null) {
            synchronized (AppExecutorHub.class) {
                if (instance == null) {
                    instance = new AppExecutorHub(0);
                }
            }
        }
        return instance;
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        OooOo00_2.OooOO0(context, "context");
        // Flag 2 is Context.RECEIVER_EXPORTED.
        return Build.VERSION.SDK_INT >= 33 ? context.registerReceiver(receiver, filter, 2)
                : context.registerReceiver(receiver, filter, 2);
    }

    /**
     * Checks that bytes[index, limit) is well-formed UTF-8, with bytes read as signed values. An
     * empty range is valid. For example, C3 A9 passes: the lead -61 is at least -62 (0xC2) and the
     * second byte -87 is at most -65 (0xBF).
     */
    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // Skips the ASCII run; ASCII bytes are the non-negative values.
        for (; index < limit && bytes[index] >= 0; index++) {}
        if (index < limit) {
            while (index < limit) {
                int next = index + 1;
                int lead = bytes[index];
                if (lead < 0) {
                    if (lead < -32) {
                        if (next < limit) {
                            // Leads 0xC0 and 0xC1 (below -62) would be overlong, so they are
                            // rejected.
                            if (lead >= -62) {
                                index += 2;
                                if (bytes[next] > -65) {
                                    return false;
                                }
                                continue;
                            }
                            return false;
                        }
                    } else if (lead < -16) {
                        if (next < limit - 1) {
                            int thirdIndex = index + 2;
                            byte second = bytes[next];
                            // After 0xE0 (-32) the second byte must be at least 0xA0, which
                            // rejects overlong forms. After 0xED (-19) it must be below 0xA0,
                            // which rejects surrogates.
                            if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                                index += 3;
                                if (bytes[thirdIndex] > -65) {
                                    return false;
                                }
                                continue;
                            }
                            return false;
                        }
                        // A three-byte sequence cut short at limit is handed to this check; only a
                        // zero result counts as valid.
                        lead = o00O00_2.OooO00o(bytes, next, limit);
                    } else {
                        if (next < limit - 2) {
                            int thirdIndex = index + 2;
                            int second = bytes[next];
                            if (second <= -65) {
                                second += 112;
                                // Packs the lead and second byte so that one shift test limits the
                                // code point to U+10000..U+10FFFF.
                                if (second + (lead << 28) >> 30 == 0) {
                                    int fourthIndex = index + 3;
                                    if (bytes[thirdIndex] <= -65) {
                                        index += 4;
                                        if (bytes[fourthIndex] > -65) {
                                            return false;
                                        }
                                        continue;
                                    }
                                    return false;
                                }
                            }
                            return false;
                        }
                        lead = o00O00_2.OooO00o(bytes, next, limit);
                    }
                    // A truncated two-byte lead reaches here with a negative lead, so it returns
                    // false.
                    if (lead == 0) {
                        break;
                    }
                    return false;
                }
                index = next;
            }
        }
        return true;
    }

    @Override
    public final Object then(Task task) throws ApiException {
        boolean booleanValue = ((Boolean) task.getResult()).booleanValue();
        if (booleanValue) {
            return null;
        }
        throw new ApiException(new Status(13, "listener already unregistered"));
    }

    @Override
    public final ResourceHolder transformBuffer(ResourceHolder buffer, EncodeOptions options) {
        ByteBuffer asReadOnlyBuffer = ((GifDataSource) ((GifDrawable) buffer.get()).OooO0o0.OooO00o.OooO00o).rawData.asReadOnlyBuffer();
        int marker = ByteBufferUtils.marker;
        SafeArray safeArray;
        if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
            byte[] backingArray = asReadOnlyBuffer.array();
            int arrayOffset = asReadOnlyBuffer.arrayOffset();
            safeArray = new SafeArray(backingArray, arrayOffset, asReadOnlyBuffer.limit());
        } else {
            safeArray = null;
        }
        byte[] array;
        // The backing array is used directly only when it spans exactly offset 0 to length.
        // Otherwise bytes 0..limit are copied into a new array.
        if (safeArray == null || safeArray.offset != 0 || safeArray.limit != safeArray.data.length) {
            ByteBuffer copyBuffer = asReadOnlyBuffer.asReadOnlyBuffer();
            byte[] bytes = new byte[copyBuffer.limit()];
            ((Buffer) copyBuffer).position(0);
            copyBuffer.get(bytes);
            array = bytes;
        } else {
            array = asReadOnlyBuffer.array();
        }
        return new BytesResource(array);
    }

    @Override
    public final Object openDescriptor(File file) throws FileNotFoundException {
        // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY. A missing file throws
        // FileNotFoundException.
        return ParcelFileDescriptor.open(file, 268435456);
    }

    @Override
    public final Class getResourceClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public final DataLoader createStreamDecoder(LoaderRegistry streamFactory) {
        // Kinds 7 and 9 get special loaders; all others get the URL-to-stream loader.
        switch (this.kind) {
            case 7:
                return new DelegatingLoader(new OooOOO_2(this, 19), 0);
            case 9:
                return new UriLoader(streamFactory.build(Uri.class, ParcelFileDescriptor.class), 0);
            default:
                return new InputStreamLoader(streamFactory.build(UrlModel.class, InputStream.class));
        }
    }

    @Override
    public final void closeDescriptor(Object resource) throws IOException {
        ((ParcelFileDescriptor) resource).close();
    }

    @Override
    public final void logResolutionError(IntentSender.SendIntentException e, Object... args) {
        // The format string has no placeholders, so args never appear in the message.
        Log.e(getCallerMethodName(), args.length != 0 ? String.format("problem with startResolutionForResult", args) : "problem with startResolutionForResult", e);
    }

    @Override
    public final Class OooOO0() {
        // Uses Finalizer from this class's own loader. The unreachable throw exists only so the
        // ClassNotFoundException catch compiles.
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            int finalizerState = Finalizer.OooO0o0;
            return Finalizer.class;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final void logError(String message, Object... args) {
        // Formats only when args are given, so a message holding "%" with no args is logged as is.
        if (args.length != 0) {
            message = String.format(message, args);
        }
        Log.e(getCallerMethodName(), message);
    }

    @Override
    public final void logWarning(String message, Object... args) {
        if (args.length != 0) {
            message = String.format(message, args);
        }
        Log.w(getCallerMethodName(), message);
    }

    @Override
    public final void logInfo(String message, Object... args) {
        if (args.length != 0) {
            message = String.format(message, args);
        }
        Log.i(getCallerMethodName(), message);
    }

    @Override
    public final void logDebug(String message, Object... args) {
        if (args.length != 0) {
            message = String.format(message, args);
        }
        Log.d(getCallerMethodName(), message);
    }

    // Name of the method that called the logging method.
    public final String getCallerMethodName() {
        return new Exception().getStackTrace()[3].getMethodName();
    }

    @Override
    public final void setRetrieverSource(MediaMetadataRetriever retriever, Object resource) {
        switch (this.kind) {
            // Kind 11 takes an AssetFileDescriptor and passes its offset and length, since an
            // asset can be a slice of a larger file. All other kinds take a ParcelFileDescriptor.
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

    @Override
    public final ExecutorService zzd(int corePoolSize, ThreadFactory factory, int priority) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, corePoolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(),
                factory);
        executor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(executor);
    }

    @Override
    public final ExecutorService zzd(ThreadFactory factory, int priority) {
        // Always a single thread; the priority passed is not used.
        return zzd(1, factory, 9);
    }

    @Override
    public final ScheduledExecutorService zze(int corePoolSize, ThreadFactory factory, int priority) {
        // corePoolSize and priority are ignored; there is always one thread.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, factory));
    }
}

package helper;

import app.plant.callback.TextHelpers;

import encoding.DataEncoder;
import encoding.EncodeOptions;

import transition.ImageTransition;

import loader.DataLoader;
import loader.DelegatingLoader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.SimpleLoader;
import loader.StreamLoader;
import loader.UriLoader;
import loader.UrlModel;

import transcode.TranscodeCallback;

import target.BitmapTarget;

import resource.BufferState;
import resource.ResourceHolder;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.media.session.OooOOO_2;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.plant.identification.App;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.gms.gcm.OooOO0O_2;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.internal.common.zze;
import com.google.android.gms.internal.places.OooO00o;
import com.google.android.gms.internal.play_billing.zzcv;
import com.google.common.base.FinalizableReferenceQueue;
import com.google.common.base.o000_2;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.logging.Level;

import app.layout.GifDataSource;

import bytes.ByteBufferUtils;

import effects.BitmapEffect;

/**
 * One instance plays one of several roles, picked by kind. Most interface methods here do nothing
 * or return false whatever the kind.
 */
public final class GifFileEncoder implements BitmapEffect, LoaderFactory, TranscodeCallback, DataEncoder, BitmapTarget, OooOO0O_2, zze, com.google.android.gms.internal.maps.zze, OooO00o, zzcv, o000_2, HeartBeatConsumer {
    public static GifFileEncoder instance;
    // Selects which of the implemented roles this instance plays.
    public int kind;

    /**
     * The default kind is 23, which is not one of the loader cases in createStreamDecoder.
     */
    public GifFileEncoder() {
        this(23);
    }

    public GifFileEncoder(int kind) {
        this.kind = kind;
    }

    /**
     * The argument is ignored; only the kind is set.
     */
    public GifFileEncoder(TextHelpers helpers) {
        this.kind = 20;
    }

    /**
     * The owner is ignored; only the kind is set.
     */
    public GifFileEncoder(Object owner) {
        this(26);
    }

    /**
     * Below API 33 there is no runtime notification permission, so this is true there. Needs
     * App.instance to be set already.
     */
    public static boolean canPostNotifications() {
        return Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(App.instance.getApplicationContext(),
                "android.permission.POST_NOTIFICATIONS") == 0;
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(EncodeOptions options) {
        // SOURCE means the disk cache keeps the original GIF bytes, not a re-encoded copy.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public final boolean encode(Object resource, File file, EncodeOptions options) {
        boolean encoded = false;
        // The resource must be a ResourceHolder wrapping a GifDrawable; a ClassCastException here
        // is not caught.
        GifDrawable drawable = (GifDrawable) ((ResourceHolder) resource).get();
        try {
            // A read-only view has its own position, so writing it out leaves the drawable's
            // buffer position as it was.
            ByteBufferUtils.writeToFile(((GifDataSource) drawable.OooO0o0.OooO00o.OooO00o).rawData.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            // Only IOException is caught. The warning is logged only when WARN (5) is enabled for
            // the tag, and the result is false.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return encoded;
        }
    }

    @Override
    public final DataLoader createStreamDecoder(LoaderRegistry streamFactory) {
        // Kinds 7, 8 and 9 get special loaders. Every other kind, including the default 23, gets
        // the URL-to-stream loader.
        switch (this.kind) {
            case 7:
                return new DelegatingLoader(new OooOOO_2(this, 18), 0);
            case 8:
                return new SimpleLoader(0);
            case 9:
                return new UriLoader(streamFactory.build(Uri.class, AssetFileDescriptor.class), 0);
            default:
                return new StreamLoader(streamFactory.build(UrlModel.class, InputStream.class));
        }
    }

    /**
     * The target and blur callbacks below do nothing, and prepare always returns false.
     */
    @Override
    public final void onResourceReady(Bitmap bitmap, ImageTransition transition) {
    }

    @Override
    public final boolean prepare(Context context, Bitmap bitmap, float radius) {
        return false;
    }

    @Override
    public final void blur(Bitmap input, Bitmap output) {
    }

    @Override
    public final void releaseBlur() {
    }

    @Override
    public final boolean OooO0oo(ComponentName name) {
        return false;
    }

    @Override
    public final boolean OooOO0O(Task task) {
        return false;
    }

    @Override
    public final boolean OooOO0o(String tag, ComponentName name) {
        return false;
    }

    @Override
    public final void release() {
    }

    @Override
    public final Object newBufferState() {
        return new BufferState();
    }

    /**
     * Returns a new array of count bytes taken from offset on. The source array is not changed. An
     * out-of-range offset or count throws IndexOutOfBoundsException.
     */
    @Override
    public final byte[] transform(byte[] width, int offset, int count) {
        byte[] copy = new byte[count];
        System.arraycopy(width, offset, copy, 0, count);
        return copy;
    }

    /**
     * Loads Finalizer through a loader with a null parent, so only the URL found below is
     * searched. On any failure it logs the warning and returns null.
     */
    @Override
    public final Class OooOO0() {
        Class cls = null;
        try {
            URL findFinalizerClassUrl = findFinalizerClassUrl();
            return new URLClassLoader(new URL[]{findFinalizerClassUrl}, null).loadClass("com.google.common.base.internal.Finalizer");
        } catch (Exception e) {
            FinalizableReferenceQueue.logger.log(Level.WARNING, "Could not load Finalizer in its own class loader. Loading Finalizer in the current class loader instead. As a result, you will not be able to garbage collect this class loader. To support reclaiming this class loader, either resolve the underlying issue, or move Guava to your system class path.", e);
        }
        return cls;
    }

    /**
     * Finds the root URL that holds Finalizer.class by cutting its relative path off the end. For
     * example, ".../guava.jar!/com/google/common/base/internal/Finalizer.class" gives
     * ".../guava.jar!/".
     */
    public static URL findFinalizerClassUrl() {
        try {
            String valueOf = String.valueOf("com.google.common.base.internal.Finalizer".replace('.', '/'));
            String concat = valueOf.concat(".class");
            URL resource = GifFileEncoder.class.getClassLoader().getResource(concat);
            if (resource == null) {
                throw new FileNotFoundException(concat);
            }
            String url = resource.toString();
            if (url.endsWith(concat)) {
                return new URL(resource, url.substring(0, url.length() - concat.length()));
            }
            valueOf = String.valueOf(url);
            throw new IOException(valueOf.length() != 0 ? "Unsupported path style: ".concat(valueOf) : new String("Unsupported path style: "));
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw only satisfies the compiler. Callers get
            // the original FileNotFoundException or IOException, undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

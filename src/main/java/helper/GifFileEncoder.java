/*
 * Static helpers report whether notifications may be posted, open the app's system settings page
 * where they can be allowed, and find the class-path root that holds a given library class.
 * Instance methods keep no state: the blur and component methods return false or do nothing, and
 * transform copies a slice of a byte array. The constructors only record a kind, and no shown
 * method reads it.
 */
package helper;

import app.plant.callback.TextHelpers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import app.plant.identification.App;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

/**
 * The app's notification-permission helpers. The decompiled class also carried Glide, gms and
 * Guava internals under merged roles (picked by kind); those are left to the real libraries.
 */
public final class GifFileEncoder {
    public static GifFileEncoder sharedInstance;
    // Selects which of the implemented roles this instance plays.
    public int kind;

    public GifFileEncoder() {
        this(23);
    }

    public GifFileEncoder(int kind) {
        this.kind = kind;
    }

    public GifFileEncoder(TextHelpers helpers) {
        this.kind = 20;
    }

    public GifFileEncoder(Object owner) {
        this(26);
    }

    /**
     * Below API 33 there is no runtime notification permission, so true is returned without a
     * check. From 33 on, 0 is the granted result.
     */
    public static boolean canPostNotifications() {
        return Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(App.instance.getApplicationContext(),
                "android.permission.POST_NOTIFICATIONS") == 0;
    }

    /**
     * Opens this app's page in the system settings, where notifications can be allowed.
     */
    public static void openAppPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a context that is not an Activity needs a new task, otherwise
        // startActivity can throw.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public final boolean prepare(Context context, Bitmap bitmap, float radius) {
        return false;
    }

    public final void blur(Bitmap input, Bitmap output) {
    }

    public final void releaseBlur() {
    }

    public final boolean OooO0oo(ComponentName name) {
        return false;
    }

    public final boolean OooOO0o(String tag, ComponentName name) {
        return false;
    }

    public final void release() {
    }

    /**
     * Returns a new array of count bytes copied from offset. A negative count, or a range that
     * runs past the source, throws.
     */
    public final byte[] transform(byte[] width, int offset, int count) {
        byte[] copy = new byte[count];
        System.arraycopy(width, offset, copy, 0, count);
        return copy;
    }

    public static URL findFinalizerClassUrl() {
        try {
            // The class name becomes a resource path by swapping dots for slashes and adding
            // .class.
            String valueOf = String.valueOf("com.google.common.base.internal.Finalizer".replace('.', '/'));
            String concat = valueOf.concat(".class");
            URL resource = GifFileEncoder.class.getClassLoader().getResource(concat);
            if (resource == null) {
                throw new FileNotFoundException(concat);
            }
            String url = resource.toString();
            // The found URL is cut back by the resource path. For example,
            // jar:file:/x.jar!/com/google/common/base/internal/Finalizer.class becomes
            // jar:file:/x.jar!/, the root that holds the class.
            if (url.endsWith(concat)) {
                return new URL(resource, url.substring(0, url.length() - concat.length()));
            }
            valueOf = String.valueOf(url);
            // A URL that does not end in the resource path is rejected with an IOException.
            throw new IOException(valueOf.length() != 0 ? "Unsupported path style: ".concat(valueOf) : new String("Unsupported path style: "));
        } catch (Throwable thrown) {
            // Checked exceptions escape unwrapped, so callers receive the original
            // FileNotFoundException or IOException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

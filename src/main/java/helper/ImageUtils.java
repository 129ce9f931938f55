package helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Base64;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.plant.identification.App;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers for photos (files, decoding, blur), day-based time, units and a few screen
 * actions shared by several screens.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    // ---- time ----

    /** Start of the current day in local time; a value that changes once a day. */
    public static long getNowMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static boolean isSameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** True when day is the day before reference. */
    public static boolean isPreviousDay(Date day, Date reference) {
        Calendar previous = Calendar.getInstance();
        previous.setTime(reference);
        previous.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(day.getTime(), previous.getTimeInMillis());
    }

    /** The day a photo was taken or saved: its file time. */
    public static Date getPhotoDate(File file) {
        return new Date(file.lastModified());
    }

    // ---- units and screens ----

    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Shows the photo behind the screen's content, as the window background. */
    public static void showBitmap(Activity activity, Bitmap bitmap) {
        if (bitmap != null) {
            activity.getWindow().setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bitmap));
        }
    }

    public static void loadImage(Activity activity, String path, ImageView view) {
        Glide.with(activity).load(path).into(view);
    }

    public static void requestPermissions(Fragment fragment, String[] permissions) {
        fragment.requestPermissions(permissions, 0);
    }

    /**
     * The tasks run once the main screen's permission step is over: the in-app update check.
     * UpdateInfoHandler decides whether to offer an update; a finished download is offered a
     * restart.
     */
    public static void handlePermissionResult(Activity activity) {
        AppUpdateManager manager = AppUpdateManagerFactory.create(activity);
        PrefsHelper.getInstance();
        int knownVersion = PrefsHelper.getInt("key_update_version", 0);
        Task<AppUpdateInfo> info = manager.getAppUpdateInfo();
        info.addOnSuccessListener(new SuccessCallbackWrapper(new UpdateInfoHandler(knownVersion, manager, activity)));
        info.addOnCompleteListener(new UpdateCompleteListener(activity, manager));
    }

    public static void runAsync(Runnable runnable) {
        new Thread(runnable).start();
    }

    // ---- bytes and files ----

    public static void checkBytes(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("image bytes are null");
        }
    }

    public static byte[] decodeBase64(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    /** The folder of the app's saved photos. */
    public static File getCollectDir(Context context) {
        File dir = new File((context != null ? context : App.instance).getFilesDir(), "collect");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    /** A new, not yet written file in the saved-photo folder. */
    public static File getOutputFile(Context context) {
        return new File(getCollectDir(context), "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /** Saves the bitmap as JPEG in the saved-photo folder; returns its path, or "" on failure. */
    public static String saveBitmap(Bitmap bitmap) {
        File file = getOutputFile(null);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** A file path for a picked image: the content is copied into the saved-photo folder. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = getOutputFile(context);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A path handed back by another screen, as a file path (content or file URIs resolved). */
    public static String resolvePath(String path) {
        if (path.startsWith("content:") || path.startsWith("file:")) {
            return getPathFromUri(App.instance, Uri.parse(path));
        }
        return new File(path).exists() ? path : null;
    }

    /** Decodes a photo file scaled down to at most about 256 px a side; null if unreadable. */
    public static Bitmap decodeBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= 256) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Blurs a mutable bitmap in place (box blur, horizontal then vertical pass). An immutable
     * bitmap is left as it is.
     */
    public static void blur(Context context, Bitmap bitmap, int radius) {
        if (bitmap == null || !bitmap.isMutable() || radius < 1) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        boxPass(pixels, temp, w, h, radius, true);
        boxPass(temp, pixels, w, h, radius, false);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    // One pass of a box blur along rows (horizontal) or columns, with a running sum per channel.
    private static void boxPass(int[] src, int[] dst, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        for (int line = 0; line < lines; line++) {
            int base = horizontal ? line * w : line;
            int a = 0, r = 0, g = 0, b = 0;
            int first = 0, last = -1;
            for (int i = 0; i < length; i++) {
                int from = Math.max(0, i - radius);
                int to = Math.min(length - 1, i + radius);
                while (last < to) {
                    int c = src[base + ++last * step];
                    a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                }
                while (first < from) {
                    int c = src[base + first++ * step];
                    a -= c >>> 24; r -= (c >> 16) & 0xff; g -= (c >> 8) & 0xff; b -= c & 0xff;
                }
                int count = to - from + 1;
                dst[base + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }
}

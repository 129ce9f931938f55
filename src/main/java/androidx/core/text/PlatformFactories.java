/*
 * Wraps two platform constructors as static calls, one building a remote media-session user from a
 * package name, pid and uid, the other a precomputed-text parameter builder from a paint.
 */
package androidx.core.text;

import android.media.session.MediaSessionManager;
import android.text.PrecomputedText;
import android.text.TextPaint;

/**
 * Static factories that build platform objects, passing their arguments through unchanged.
 */
public abstract class PlatformFactories {
    public static MediaSessionManager.RemoteUserInfo newRemoteUserInfo(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    /**
     * Each call makes a new builder.
     */
    public static PrecomputedText.Params.Builder newPrecomputedTextParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }
}

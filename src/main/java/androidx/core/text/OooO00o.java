package androidx.core.text;

import android.media.session.MediaSessionManager;
import android.text.PrecomputedText;
import android.text.TextPaint;

/**
 * Static factories that build platform objects, passing their arguments through unchanged.
 */
public abstract class OooO00o {
    public static MediaSessionManager.RemoteUserInfo OooO0o(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static PrecomputedText.Params.Builder OooOO0(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }
}

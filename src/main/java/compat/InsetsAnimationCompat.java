/*
 * Each method makes one direct platform call with no checks. Callers must therefore use them only
 * on API levels that provide these classes.
 */
package compat;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/**
 * Helpers for the SDK extension version and window insets animations.
 */
public abstract class InsetsAnimationCompat {
    public static int getSdkExtensionVersion() {
        // 30 is Build.VERSION_CODES.R, so this reads the extension version for that SDK level.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static void noOp() {
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        // The lower and upper insets give the range the animation moves within.
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createInsetsAnimation(int typeMask, android.view.animation.Interpolator interpolator, long durationMillis) {
        // typeMask selects which WindowInsets types animate. The duration is in milliseconds.
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}

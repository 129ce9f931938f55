package androidx.core.view;

import android.graphics.Insets;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

/**
 * Static wrappers that give callers one place to reach the WindowInsets.Builder setters and
 * TouchDelegateInfo.
 */
public abstract class OooOOOO {
    /**
     * Starts with no insets set, unlike OooO0o0, which copies an existing WindowInsets.
     */
    public static WindowInsets.Builder OooO0Oo() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder OooO0o0(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static AccessibilityNodeInfo.TouchDelegateInfo OooOO0(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    /**
     * Each setter below changes the builder in place and ignores the builder the call returns.
     */
    public static void OooOOO(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void OooOOOO(WindowInsets.Builder builder, DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }

    public static void OooOo(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void OooOoOO(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void OooOoo(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void OooOooO(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}

package app.plant.identification.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Lays a screen out under a transparent status bar (the paywalls, their dialogs and WInfoActivity
 * call it before setContentView, under three names).
 */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    public static void setTransparent(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void apply(Activity activity) {
        setTransparent(activity);
    }

    public static void setup(Activity activity) {
        setTransparent(activity);
    }
}

/*
 * A themed dialog that records a display event through LogDataStore each time show is called.
 */
package ui;

import app.logdata.LogDataStore;

import android.app.Dialog;
import android.content.Context;

public final class WallpaperDialog extends Dialog {

    public WallpaperDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public final void show() {
        // Logging comes after super.show, so it runs only if showing did not throw.
        super.show();
        LogDataStore.saveLogs("normal_page", "wallpaper_set", "window", "interaction", "display");
    }
}

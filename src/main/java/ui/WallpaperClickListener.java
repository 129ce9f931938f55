/*
 * Forwards a click on a wallpaper dialog button to a callback stored in a PlantDiagnosisClient,
 * passing the dialog as the value. The type fixed at construction picks which holder field
 * supplies the callback.
 */
package ui;

import app.callback.ValueCallback;

import android.view.View;

public final class WallpaperClickListener implements View.OnClickListener {
    /**
     * 0 reads primary, 1 reads secondary, and any other value reads tertiary.
     */
    public final int type;

    public final WallpaperDialog dialog;
    public final PlantDiagnosisClient callback;

    public WallpaperClickListener(WallpaperDialog window, PlantDiagnosisClient instance, int index) {
        super();
        this.type = index;
        this.dialog = window;
        this.callback = instance;
    }

    @Override
    public final void onClick(View view) {
        int index = this.type;
        PlantDiagnosisClient instance = this.callback;
        WallpaperDialog window = this.dialog;

        // Each button type invokes the callback stored in a different slot of the holder
        switch (index) {
            case 0:
                ValueCallback handler = (ValueCallback) instance.primary;
                // If the chosen field is null, the click has no effect; the return and the break
                // both just end the method.
                if (handler != null) {
                    handler.onValue(window);
                    return;
                }
                break;
            case 1:
                ValueCallback callback = (ValueCallback) instance.secondary;
                if (callback != null) {
                    callback.onValue(window);
                    return;
                }
                break;
            default:
                ValueCallback listener = (ValueCallback) instance.tertiary;
                if (listener != null) {
                    listener.onValue(window);
                    return;
                }
                break;
        }
    }
}

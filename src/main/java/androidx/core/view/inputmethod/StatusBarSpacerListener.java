package androidx.core.view.inputmethod;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.plant.identification.activity.WallpaperActivity;
import app.plant.identification.activity.album.AlbumActivity;

/**
 * Sizes a status-bar spacer from the window insets.
 */
public final class StatusBarSpacerListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final View spacer;

    public StatusBarSpacerListener(int kind, View view) {
        this.kind = kind;
        this.spacer = view;
    }

    // Sizes the view to the top system bar inset.
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Kind 1 and every other kind size the spacer the same way and differ only in which
        // activity's DEFAULT_PAGE they read.
        switch (this.kind) {
            case 1:
                int page = WallpaperActivity.DEFAULT_PAGE;
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                // The view must already have layout params, or this throws NullPointerException.
                // The height is in pixels, so the spacer exactly covers the top bar.
                spacer.getLayoutParams().height = insets.top;
                spacer.requestLayout();
                // Returning CONSUMED means no further insets are passed on from this view.
                return WindowInsetsCompat.CONSUMED;
            default:
                int albumPage = AlbumActivity.DEFAULT_PAGE;
                Insets albumInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                View albumSpacer = this.spacer;
                albumSpacer.getLayoutParams().height = albumInsets.top;
                albumSpacer.requestLayout();
                return WindowInsetsCompat.CONSUMED;
        }
    }
}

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
public final class OooO00o implements OnApplyWindowInsetsListener {
    public final int OooO0o0;
    public final View OooO0o;

    public OooO00o(int kind, View view) {
        this.OooO0o0 = kind;
        this.OooO0o = view;
    }

    // Sizes the view to the top system bar inset.
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Kind 1 and every other kind size the spacer the same way and differ only in which
        // activity's DEFAULT_PAGE they read.
        switch (this.OooO0o0) {
            case 1:
                int page = WallpaperActivity.DEFAULT_PAGE;
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                View spacer = this.OooO0o;
                // The view must already have layout params, or this throws NullPointerException.
                // The height is in pixels, so the spacer exactly covers the top bar.
                spacer.getLayoutParams().height = insets.top;
                spacer.requestLayout();
                // Returning CONSUMED means no further insets are passed on from this view.
                return WindowInsetsCompat.CONSUMED;
            default:
                int albumPage = AlbumActivity.DEFAULT_PAGE;
                Insets albumInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                View albumSpacer = this.OooO0o;
                albumSpacer.getLayoutParams().height = albumInsets.top;
                albumSpacer.requestLayout();
                return WindowInsetsCompat.CONSUMED;
        }
    }
}

package androidx.core.view.inputmethod;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Sizes a status-bar spacer from the window insets.
 */
public final class StatusBarSpacerListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final View spacer;

    public StatusBarSpacerListener(int kind, View spacer) {
        this.kind = kind;
        this.spacer = spacer;
    }

    // Sizes the view to the top system bar inset.
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Kind 1 (Wallpaper) and every other kind (Album) size the spacer the same way.
        switch (this.kind) {
            case 1:
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                // The view must already have layout params, or this throws NullPointerException.
                // The height is in pixels, so the spacer exactly covers the top bar.
                spacer.getLayoutParams().height = insets.top;
                spacer.requestLayout();
                // Returning CONSUMED means no further insets are passed on from this view.
                return WindowInsetsCompat.CONSUMED;
            default:
                Insets albumInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                View albumSpacer = this.spacer;
                albumSpacer.getLayoutParams().height = albumInsets.top;
                albumSpacer.requestLayout();
                return WindowInsetsCompat.CONSUMED;
        }
    }
}

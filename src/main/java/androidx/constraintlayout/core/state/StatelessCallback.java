package androidx.constraintlayout.core.state;

import android.app.Dialog;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.callback.ValueCallback;

import io.reactivex.rxjava3.functions.BiConsumer;

import java.util.List;

/**
 * App callbacks without an owner; kind picks the role: 9 and 10 add an item to the collected list
 * (favourites tabs), 11, 14, 18 and 19 pad a screen's root by the system bars (Diagnosis, Snap,
 * SubscribeVideo, Main), 13 sizes the status-bar spacer (MenuAbout), 12, 15, 16 and 17 are the OK
 * button of the "permission not granted" alerts, which closes the alert.
 */
public final class StatelessCallback implements OnApplyWindowInsetsListener, BiConsumer, ValueCallback {
    public final int kind;

    public StatelessCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object list, Object item) {
        ((List) list).add(item);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        if (kind == 13) {
            view.getLayoutParams().height = bars.top;
            view.requestLayout();
        } else {
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        }
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onValue(Object dialog) {
        ((Dialog) dialog).dismiss();
    }
}

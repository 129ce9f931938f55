/*
 * Long-press handler for the about screen: it shows the app name as a short toast and consumes the
 * press.
 */
package app.plant.callback;

import android.view.View;
import android.widget.Toast;

import app.plant.identification.R;
import app.plant.identification.activity.MenuAboutActivity;

public final class AboutLongClickListener implements View.OnLongClickListener {
    public final MenuAboutActivity activity;

    public AboutLongClickListener(MenuAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.activity.getClass();
        Toast.makeText(this.activity, R.string.app_name, Toast.LENGTH_SHORT).show();
        // Returning true marks the long click as handled, so no normal click fires after it.
        return true;
    }
}

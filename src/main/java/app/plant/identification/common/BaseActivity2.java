/*
 * Activity base whose final onCreate registers a BackPressedCallback with code 22, then, on first
 * creation only, sets the content view, builds an ActivityHandler on the main looper and calls
 * initData. The content view comes from getCustomView when that is non-null, otherwise from
 * getLayoutId when it is nonzero; with neither, no content view is set.
 */
package app.plant.identification.common;

import app.plant.callback.BackPressedCallback;
import app.plant.callback.ActivityHandler;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity2 extends AppCompatActivity {
    public ActivityHandler handler;
    public boolean isFirstCreate = true;

    public abstract int getLayoutId();

    public abstract void initData();

    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    public boolean isCustomView() {
        return false;
    }

    public View getCustomView() {
        return null;
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 22));
        // isFirstCreate is cleared only after initData, so this setup runs once per instance.
        if (this.isFirstCreate) {
            if (getCustomView() != null) {
                setContentView(getCustomView());
            } else if (getLayoutId() != 0) {
                setContentView(getLayoutId());
            }
            if (this.handler == null) {
                this.handler = new ActivityHandler(this, getMainLooper(), 7);
            }
            initData();
            this.isFirstCreate = false;
        }
    }

    public void onResume() {
        super.onResume();
    }
}

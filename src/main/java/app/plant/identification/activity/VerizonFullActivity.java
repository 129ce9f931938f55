/*
 * Displays a view handed over through the static pendingView field and finishes when the close
 * button inside it is tapped. Callers must set pendingView before starting the activity. On
 * destroy, the view is cleared and onDestroyCallback runs once and is then cleared too.
 */
package app.plant.identification.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.plant.identification.R;

public class VerizonFullActivity extends AppCompatActivity {

    /**
     * Static hand-off slots shared with callers, which set them before each start.
     */
    public static View pendingView;
    public static Runnable onDestroyCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(VerizonFullActivity.class.getSimpleName(), "onInitView");
        // With no pending view there is nothing to show, so the activity closes immediately;
        // onDestroy still runs the callback.
        if (pendingView == null) {
            finish();
            return;
        }
        setContentView(pendingView);
        // close must exist inside pendingView, or findViewById returns null and this throws.
        findViewById(R.id.close).setOnClickListener(v-> {
            onCloseClicked(v);
        });
    }

    private void onCloseClicked(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clearing both statics means each value handed over is used by one activity instance
        // only.
        pendingView = null;
        if (onDestroyCallback != null) {
            onDestroyCallback.run();
        }
        onDestroyCallback = null;
        super.onDestroy();
    }

}

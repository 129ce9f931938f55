/*
 * Routes app launch without showing any layout of its own. It registers a back-press callback,
 * then opens either the splash screen alone or the splash screen on top of the main screen's
 * stack, based on a stored APP_SPLASH flag. After that it finishes immediately.
 */
package app.plant.identification.activitys;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.plant.callback.BackPressedCallback;

import app.plant.identification.R;

public class InitActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 17));
        // When APP_SPLASH is unset, only SplashActivity opens. Otherwise MainActivity's parent
        // stack sits under Splash, so leaving Splash lands on Main.
        if (!getSharedPreferences("AppSharedPreferences", Context.MODE_MULTI_PROCESS).getBoolean("APP_SPLASH", false)) {
            Intent intent = new Intent(this, SplashActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a splash screen already in the task instead of
            // stacking another one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            TaskStackBuilder.create(this).addNextIntentWithParentStack(new Intent(this, MainActivity.class)).addNextIntent(new Intent(this, SplashActivity.class)).startActivities();
        }
        // The transition is set both before and after finish(), so the slide-in/slide-out pair
        // applies to the launch and to this activity's exit.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}

package app.plant.identification.activitys;

import android.app.TaskStackBuilder;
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
        // stack sits under Splash, so leaving Splash lands on Main. Mode 4 is MODE_MULTI_PROCESS.
        if (!getSharedPreferences("AppSharedPreferences", 4).getBoolean("APP_SPLASH", false)) {
            Intent intent = new Intent(this, (Class<?>) SplashActivity.class);
            // 603979776 is 0x24000000, which is FLAG_ACTIVITY_SINGLE_TOP combined with
            // FLAG_ACTIVITY_CLEAR_TOP.
            intent.setFlags(603979776);
            startActivity(intent);
        } else {
            TaskStackBuilder.create(this).addNextIntentWithParentStack(new Intent(this, (Class<?>) MainActivity.class)).addNextIntent(new Intent(this, (Class<?>) SplashActivity.class)).startActivities();
        }
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}

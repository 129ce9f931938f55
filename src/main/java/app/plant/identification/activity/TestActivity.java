/*
 * Builds a test screen whose switch shows the premium subscription state and whose buttons hand
 * fixed integer codes to click listeners: 4 to an activity listener, and modes 0, 1 and 2 to mode
 * listeners.
 */
package app.plant.identification.activity;

import handlers.ActivityClickListener;

import listeners.SwitchCheckListener;
import listeners.ModeClickListener;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Switch;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.utils.billing.SubStateConfig;

public class TestActivity extends Activity {
    public Switch scribeSwitch;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        scribeSwitch = ((Switch) findViewById(R.id.switchScribe));
        App app = App.instance;
        // The premium state is set before the listener is attached, so this initial value does not
        // fire SwitchCheckListener.
        scribeSwitch.setChecked(SubStateConfig.INSTANCE.isPremium());
        scribeSwitch.setOnCheckedChangeListener(new SwitchCheckListener());
        findViewById(R.id.btnAdd).setOnClickListener(new ActivityClickListener(this, 4));
        findViewById(R.id.encode).setOnClickListener(new ModeClickListener(DEFAULT_MODE));
        findViewById(R.id.decode).setOnClickListener(new ModeClickListener(1));
        findViewById(R.id.encodeApi).setOnClickListener(new ModeClickListener(2));
    }

    /**
     * Mode code given to the encode button.
     */
    public static final int DEFAULT_MODE = 0;
}

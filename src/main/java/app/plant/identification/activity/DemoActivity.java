/*
 * Shows the demo layout and keeps a reference to its container view; destroying the activity does
 * nothing beyond the base activity's own cleanup.
 */
package app.plant.identification.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.plant.identification.R;

public class DemoActivity extends AppCompatActivity {

    private LinearLayout container;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        // The cast requires the view with this id in the demo layout to be a LinearLayout, or
        // onCreate throws.
        container = (LinearLayout) findViewById(R.id.container);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

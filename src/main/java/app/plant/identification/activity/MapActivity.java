/*
 * Hosts a MapFragment in fragment_container and gives the back button a ClickDispatcher with code
 * 2.
 */
package app.plant.identification.activity;

import favorites.ClickDispatcher;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.plant.identification.Fragments.MapFragment;
import app.plant.identification.R;

public class MapActivity extends AppCompatActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, new MapFragment())
                    .commit();
        }

        findViewById(R.id.btnBack).setOnClickListener(new ClickDispatcher(this, 2));
    }

    /**
     * Forwards permission results to the superclass and adds no handling of its own.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
    }
}

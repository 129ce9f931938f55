/*
 * Declares an Activity subclass that adds nothing to the platform defaults.
 */
package app.plant.identification.activity;

import android.app.Activity;

public class PlantDetectionActivity extends Activity {
}

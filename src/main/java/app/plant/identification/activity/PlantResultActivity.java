/*
 * Initializes app info, then posts a TaskRunnable, built with this activity and code 1, to the
 * main thread with a delay of 5. No view is set.
 */
package app.plant.identification.activity;

import favorites.TaskRunnable;

import android.app.Activity;
import android.os.Bundle;

import app.plant.identification.App;

import appinfo.AppInfo;

public class PlantResultActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfo.init(this);
        App.postDelayedOnMain(new TaskRunnable(this, 1), 5L);
    }
}

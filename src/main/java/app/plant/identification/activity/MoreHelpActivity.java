package app.plant.identification.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.plant.identification.R;

import appinfo.AppInfo;

/**
 * Help screen with photo tips, opened from settings, the camera screens and the result screens.
 * The title bar closes it.
 */
public class MoreHelpActivity extends Activity implements View.OnClickListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfo.init(this);
        setContentView(R.layout.activity_more_help);
        findViewById(R.id.toolbar_title).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}

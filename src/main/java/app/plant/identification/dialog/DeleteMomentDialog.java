package app.plant.identification.dialog;

import android.app.Activity;
import android.os.Bundle;

import app.plant.identification.R;

import appinfo.AppInfo;

/**
 * Asks before a moment is deleted. Delete answers with result code 8224, which PostShowActivity
 * takes as the order to delete its post; Cancel closes with nothing.
 */
public class DeleteMomentDialog extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfo.init(this);
        setContentView(R.layout.dialog_delete_moment);
        findViewById(R.id.btnCancel).setOnClickListener(v -> finish());
        findViewById(R.id.btnDelete).setOnClickListener(v -> {
            setResult(8224);
            finish();
        });
    }
}

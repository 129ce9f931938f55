/*
 * Shows the network dialog layout and gives its close and try buttons a NetworkDialogClickListener
 * each, with index 0 for close and 1 for try. What a click does is decided in that listener.
 */
package app.plant.identification.activity;

import app.plant.callback.NetworkDialogClickListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.plant.identification.R;

import appinfo.AppInfo;

public class NetworkDialogActivity extends Activity {


    public View closeButton;
    public View tryButton;

    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppInfo.init(this);
        setContentView(R.layout.dialog_network);

        closeButton = findViewById(R.id.btnClose);
        tryButton = findViewById(R.id.btnTry);

        closeButton.setOnClickListener(new NetworkDialogClickListener(this, 0));
        tryButton.setOnClickListener(new NetworkDialogClickListener(this, 1));

    }
}

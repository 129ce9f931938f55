/*
 * Shows the "plant saved" dialog layout with three clickable views: close, OK and "my collection".
 * Each click is handed to a PlantSaveDialogClickListener bound to this activity. The listener
 * tells the views apart only by the index it was built with, and all handling lives in that
 * listener.
 */
package app.plant.identification.activity;

import app.plant.callback.PlantSaveDialogClickListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.plant.identification.R;

import appinfo.AppInfo;

public class PlantSaveFinishDialogActivity extends Activity {

    // 关闭
    public View btnClose;
    // 确定
    public View btnOk;

    // my collection
    public View myCollectionView;

    /**
     * These are the listener indices: close is DEFAULT_INDEX (0), OK is 1 and "my collection" is
     * 2. Changing the base shifts all three.
     */
    public static final int DEFAULT_INDEX=0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfo.init(this);
        setContentView(R.layout.dialog_plan_save_finish);
        btnClose = findViewById(R.id.btnClose);
        btnOk = findViewById(R.id.btnOK);
        myCollectionView = findViewById(R.id.viewMyCollection);
        btnClose.setOnClickListener(new PlantSaveDialogClickListener(this, DEFAULT_INDEX));
        btnOk.setOnClickListener(new PlantSaveDialogClickListener(this, DEFAULT_INDEX+1));
        myCollectionView.setOnClickListener(new PlantSaveDialogClickListener(this, DEFAULT_INDEX+2));
    }

}

/*
 * Activity that shows the update layout as a dialog that cannot be closed by touching outside.
 * When its view is set up, it posts an empty message 0 to a main-looper handler two seconds later.
 * It supplies no presenter.
 */
package app.plant.identification.dialog;

import app.ui.dialog.UriModelLoaderFactory;

import app.plant.callback.ActivityHandler;

import android.os.Looper;

import app.plant.identification.R;
import app.plant.identification.common.BaseActivity;

public class FreeUpdateWatingDialog extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public final ActivityHandler handler = new ActivityHandler(this, Looper.getMainLooper(), 8);

    @Override
    public final UriModelLoaderFactory createPresenter() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    public final void initView() {
        this.handler.sendEmptyMessageDelayed(0, 2000L);
        setFinishOnTouchOutside(false);
    }
}

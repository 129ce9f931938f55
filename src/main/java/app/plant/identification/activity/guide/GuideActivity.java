/*
 * Shows the guide screen as a small dialog-style window. It uses the activity_guide layout and
 * hands the OK button's clicks to a FavClickListener. Touches outside the window do not close it,
 * and the window is sized from the app's stored screen width.
 */
package app.plant.identification.activity.guide;

import fav.callbacks.FavClickListener;

import prefs.AppPrefs;

import app.ui.dialog.UriModelLoaderFactory;

import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.common.BaseActivity;

public class GuideActivity extends BaseActivity<AppPrefs> {

    public static final int INITIAL_STATE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public final UriModelLoaderFactory createPresenter() {
        return new AppPrefs(this,5);
    }

    @Override
    public final void initView() {
        ((Button) findViewById(R.id.btnOK)).setOnClickListener(new FavClickListener(this,6));
        setFinishOnTouchOutside(false);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Example: a screenWidth of 1080 gives 972 pixels; the int cast drops any fraction, and
        // the height wraps the content.
        lp.width = (int) (App.instance.screenWidth * 0.9f);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }
}

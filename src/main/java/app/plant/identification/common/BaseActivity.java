/*
 * Activity base whose final onCreate fixes the startup order: AppInfo.init, then the layout if
 * getLayoutId is nonzero, then createPresenter, then initView, so initView can rely on both the
 * views and the presenter.
 */
package app.plant.identification.common;

import app.ui.dialog.UriModelLoaderFactory;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import appinfo.AppInfo;

public abstract class BaseActivity<T extends UriModelLoaderFactory> extends AppCompatActivity {
    public UriModelLoaderFactory presenter;

    public abstract int getLayoutId();

    public abstract UriModelLoaderFactory createPresenter();

    public abstract void initView();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfo.init(this);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        this.presenter = createPresenter();
        initView();
    }

    /**
     * prepare runs on the presenter before super.onDestroy; a null presenter is skipped.
     */
    public void onDestroy() {
        if (this.presenter != null) {
            this.presenter.prepare();
        }
        super.onDestroy();
    }

}

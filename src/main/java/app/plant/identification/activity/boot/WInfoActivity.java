/*
 * Shows a web page whose address comes from the "url" intent extra, with a progress bar and a
 * toolbar listener. initViews reads the extra, inflates the layout, attaches InfoWebViewClient and
 * loads the page. The initialized flag makes later calls do nothing. Back and finish close the
 * screen with a slide-out-right animation.
 */
package app.plant.identification.activity.boot;

import favorites.ClickDispatcher;

import boot.InfoWebViewClient;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.plant.identification.R;
import app.plant.identification.common.BaseActivity3;

public class WInfoActivity extends BaseActivity3 {
    public ProgressBar progressBar;
    public boolean initialized;
    public WebView webView;
    public String url;

    @Override
    public final void initViews() {
        // The guard keeps the layout from being inflated again and the page from reloading if
        // initViews runs more than once.
        if (!initialized) {
            initialized = true;
            Intent intent = getIntent();
            if (intent != null) {
                url = intent.getStringExtra("url");
                if (url == null) {
                    finish();
                }
            }
            setContentView(R.layout.activity_winfo);
            progressBar = findViewById(R.id.progressBar);
            webView = findViewById(R.id.webview);
            webView.setWebViewClient(new InfoWebViewClient(this));
            findViewById(R.id.toolbar).setOnClickListener(new ClickDispatcher(this, 5));
            webView.loadUrl(url);
        }
    }

    @Override
    public final void handleBack() {
        finish();
    }

    @Override
    public final void finish() {
        super.finish();
        // Called after super.finish so the exit transition replaces the default one.
        overridePendingTransition(R.anim.no_slide, R.anim.right_out);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}

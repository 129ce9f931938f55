/*
 * WebView client for WInfoActivity that hides its progress bar when a page finishes and keeps link
 * navigation inside the same WebView.
 */
package boot;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.plant.identification.activity.boot.WInfoActivity;

public final class InfoWebViewClient extends WebViewClient {
    public final WInfoActivity activity;

    public InfoWebViewClient(WInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The guard skips hiding when the activity has no progress bar set.
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}

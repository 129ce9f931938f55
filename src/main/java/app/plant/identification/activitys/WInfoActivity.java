/*
 * Shows a web page whose address arrives in the launching intent's "info_url" extra, inside a
 * WebView with a progress bar and a close button. onCreate styles the status bar, reads the
 * address, inflates the layout, wires the views in initViews, starts loading, and only then
 * registers the CountdownTimer listener. The homePressed flag is shared between that listener's
 * two callbacks: a home press sets it, and the next return clears it instead of closing the page.
 * Every close path goes through the overridden finish, which adds custom transition animations.
 */
package app.plant.identification.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.plant.identification.statistics.utils.CountdownTimer;
import app.plant.identification.utils.StatusBarHelper;

import com.mopub.mobileads.facebookaudiencenetwork.R;

public class WInfoActivity extends Activity {

    /**
     * Created in registerHomeWatcher; stays null if its construction throws, which is why
     * onDestroy checks it before stopping.
     */
    private CountdownTimer homeKeyWatcher = null;
    /**
     * Set by onHomePressed and consumed by the next onHomeReturned, so exactly one return is
     * ignored per home press.
     */
    private boolean homePressed = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopped here so the listener, which can call finish, stops firing once the activity is
        // gone; any exception is swallowed.
        try {
            if(homeKeyWatcher != null) {
                homeKeyWatcher.stop();
            }
        } catch (Exception e) {}
    }

    private void registerHomeWatcher() {
        try {
            homeKeyWatcher = new CountdownTimer(this, new CountdownTimer.FinishListener() {

                @Override
                public void onHomePressed() {
                    homePressed = true;
                }

                // Closes the page on return unless the return follows a home press
                @Override
                public void onHomeReturned() {
                    try {
                        if(homePressed) {
                            homePressed = false;
                        } else {
                            finish();
                        }
                    } catch (Exception e) {}
                }

                @Override
                public void onCancel() {}
            });
        } catch (Exception e) {}
    }

    private String infoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.apply(this);

        final Intent intent = getIntent();
        if(intent != null) {
            infoUrl = intent.getStringExtra("info_url");
            if(infoUrl == null) {
                finish();
            }
        }

        setContentView(2131492937);

        initViews();

        // initViews must run first, since webView is only assigned there.
        webView.loadUrl(infoUrl);

        registerHomeWatcher();
    }

    private void initViews() {
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every followed link inside this WebView rather than handing it to another
                // app; returning true tells WebView the load was taken over.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each page load, so once the first page finishes the bar stays hidden
                // for later navigations.
                if(progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through back handling so the close button behaves the same as the back
                // key, ending in finish.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied right after super.finish so the custom exit animations replace the default ones
        // on every close path: back, close button, home return or a missing address.
        overridePendingTransition(2130772026, 2130772040);
    }

    private ProgressBar progressBar;
    private WebView webView;
    private View closeButton;
}

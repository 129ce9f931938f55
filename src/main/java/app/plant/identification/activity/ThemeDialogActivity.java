/*
 * Shows a themed promotional dialog in one of two variants, selected by the "key_page" extra (1 or
 * 2); a missing or zero value finishes at once. Each variant logs a display event and fills its
 * icon, title and description from the "profile_config" preferences under fixed keys. The action
 * button logs a click and opens ThemeActivity for the same page, and close behaves like back.
 */
package app.plant.identification.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.subscribe.ThemeActivity;
import app.logdata.LogDataStore;
import app.plant.identification.utils.BlurUtils;
import app.plant.identification.utils.StatusBarHelper;

public class ThemeDialogActivity extends AppCompatActivity {

    private SharedPreferences prefs;

    private ImageView iconView;

    private TextView titleView;

    private TextView descriptionView;

    private Button actionButton;

    /**
     * 0 means no variant; only 1 and 2 fill the views, so any other non-zero value shows the
     * layout with its views unfilled.
     */
    private int page;

    public static void start(Context context, int page) {
        Intent intent = new Intent(context, ThemeDialogActivity.class);
        // NEW_TASK lets callers start this dialog from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_page", page);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.setup(this);
        setContentView(R.layout.activity_theme_dialog);

        Intent intent = getIntent();
        page = intent.getIntExtra("key_page", 0);
        if (page == 0) {
            // Returning right after finish skips all view setup, so the fields below stay null for
            // this instance.
            finish();
            return;
        }

        // The preferences are opened from the application context by name rather than from this
        // activity.
        prefs = App.getContext().getSharedPreferences("profile_config", Context.MODE_MULTI_PROCESS);

        iconView = (ImageView) findViewById(R.id.subscribe_icon);
        titleView = (TextView) findViewById(R.id.subscribe_title);
        descriptionView = (TextView) findViewById(R.id.subscribe_description);
        actionButton = (Button) findViewById(R.id.try_button);

        findViewById(R.id.close).setOnClickListener(v-> {
            onCloseClicked(v);
        });

        actionButton.setOnClickListener(v -> {
            onActionClicked(v);
        });

        // The button label is the try_now string followed by " >".
        actionButton.setText(getString(R.string.try_now) + " >");

        if (page == 1) {
            LogDataStore.saveLogs(
                    "subscribe_page",
                    "festival",
                    "window_01",
                    "interaction",
                    "display");

            // Icon path stored under a fixed key; a null or empty value leaves the icon as laid
            // out, otherwise BlurUtils loads it into iconView with the mask drawable.
            String path = prefs.getString("4C3D0E5E8A2F4A42115FA6310231EFCBFE8AA0F2EAE025D2EA80D842F34D78F9", null);
            if (!TextUtils.isEmpty(path)) {
                BlurUtils.load(this, path, R.drawable.mask, iconView);
            }

            // A missing title or description key yields empty text.
            String title = prefs.getString("B4E849AC25DD27EADBE3093BE2B0C6A94C100A51D3F97842C3B9543F9A88FBE4", "");
            String description = prefs.getString("700773147D8FCCBA59FF69C7E13B540450EA5C438E965CB4B695CC919AE42B15", "");
            titleView.setText(title);
            descriptionView.setText(description);
        } else if (page == 2) {
            LogDataStore.saveLogs(
                    "subscribe_page",
                    "festival",
                    "window_02",
                    "interaction",
                    "display");

            // Same flow as page 1, with this variant's own keys for the icon path, title and
            // description.
            String path = prefs.getString("4C3D0E5E8A2F4A42115FA6310231EFCB0EA42C29C852F9BE42F78F80F1433D09", null);
            if (!TextUtils.isEmpty(path)) {
                BlurUtils.load(this, path, R.drawable.mask, iconView);
            }

            String title = prefs.getString("7A572A7AF847B67AF85AF91C2CE4D8A64C100A51D3F97842C3B9543F9A88FBE4", "");
            String description = prefs.getString("700773147D8FCCBA59FF69C7E13B540405378DD8D640BC8F4EBDFADC58ABC3FC", "");
            titleView.setText(title);
            descriptionView.setText(description);
        }

        // Touches outside the window do not dismiss it, so it closes only through close or back.
        setFinishOnTouchOutside(false);
    }

    private void onCloseClicked(View v) {
        onBackPressed();
    }

    /**
     * The click tag matches the display tag for the same page, so display and click events pair up
     * in the logs.
     */
    private void onActionClicked(View v) {
        if (page == 1) {
            LogDataStore.saveLogs(
                    "subscribe_page",
                    "festival",
                    "window_01",
                    "interaction",
                    "click");
        } else if (page == 2) {
            LogDataStore.saveLogs(
                    "subscribe_page",
                    "festival",
                    "window_02",
                    "interaction",
                    "click");
        }
        // This dialog does not finish here, so it stays underneath ThemeActivity.
        ThemeActivity.start(this, page);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}

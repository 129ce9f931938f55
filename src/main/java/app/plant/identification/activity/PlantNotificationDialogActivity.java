/*
 * Displays a subscription offer dialog in one of two variants, chosen by the "KEY_PAGE" extra: 0
 * selects window_a and any other value selects window_b. onCreate initialises BillingManager with
 * that variant and the two callbacks, logs a display event, then fills the title, price and three
 * photos before wiring the buttons. The photos come from the most recently modified files in the
 * collect directory, with bundled flower drawables filling any empty slot. Tapping subscribe
 * starts a purchase only when BillingManager reports ready; otherwise it re-initialises billing
 * and asks the user to wait. onDestroy releases billing.
 */
package app.plant.identification.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.statistics.utils.action.Action0;
import app.logdata.LogDataStore;
import app.plant.identification.utils.StatusBarHelper;
import helper.ImageUtils;
import app.plant.identification.utils.billing.BillingManager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Arrays;

public class PlantNotificationDialogActivity extends AppCompatActivity {

    private View subscribeButton;
    private View closeButton;

    private ImageView photo2;
    private ImageView photo3;
    private ImageView photo1;
    private TextView titleView;
    private TextView subtitleView;
    private TextView priceView;

    /**
     * Passed to BillingManager.init as the destroy-check callback; it only delegates to
     * checkDestroyed.
     */
    private Action0 destroyCheck = () -> checkDestroyed();
    /**
     * Passed to BillingManager.init as the purchase callback; it shows the toast and closes the
     * dialog only when App reports an active subscription at call time, so a callback without one
     * leaves the dialog open.
     */
    private Action0 onPurchased = new Action0() {
        @Override
        public void call() {
            if (App.getInstance().isSubscribed()) {
                showToast(getResources().getString(R.string.subscribed_toast));
                finish();
            }
        }
    };

    /**
     * Opens the window_a variant with a plain start, so no result comes back to the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PlantNotificationDialogActivity.class);
        intent.putExtra("KEY_PAGE", 0);
        context.startActivity(intent);
    }

    /**
     * Opens the window_b variant with request code 273, which the calling activity receives in
     * onActivityResult once this one finishes.
     */
    public static void startForResult(Activity context) {
        Intent intent = new Intent(context, PlantNotificationDialogActivity.class);
        intent.putExtra("KEY_PAGE", 1);
        context.startActivityForResult(intent, 273);
    }


    private void checkDestroyed() {
        if (isDestroyed()) {

        }
    }

    /**
     * Set once in onCreate from the extra and read again in onSubscribeClicked, so a retry
     * re-initialises the same variant.
     */
    public int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.setup(this);
        setContentView(R.layout.activity_plant_notification_dialog);

        Intent intent = getIntent();
        // A missing extra defaults to 1, so an intent built without "KEY_PAGE" shows window_b.
        page = intent.getIntExtra("KEY_PAGE", 1);
        if (page == 0) {
            // Both branches pass the same callbacks and differ only in the window name, which is
            // also the tag written to the display log.
            BillingManager.init("day2", "window_a", this, destroyCheck, onPurchased);
            LogDataStore.saveLogs(
                    "subscribe_page",
                    "day2",
                    "window_a",
                    "interaction",
                    "display");
        } else {
            BillingManager.init("day2", "window_b", this, destroyCheck, onPurchased);
            LogDataStore.saveLogs(
                    "subscribe_page",
                    "day2",
                    "window_b",
                    "interaction",
                    "display");
        }

        subscribeButton = findViewById(R.id.action_button);
        closeButton = findViewById(R.id.close);
        photo1 = (ImageView) findViewById(R.id.photo1);
        photo2 = (ImageView) findViewById(R.id.photo2);
        photo3 = (ImageView) findViewById(R.id.photo3);
        titleView = (TextView) findViewById(R.id.title);
        subtitleView = (TextView) findViewById(R.id.subtitle);
        priceView = (TextView) findViewById(R.id.price);

        titleView.setText(buildTitle());

        // load 3 images
        Bitmap[] bitmaps = loadPhotos();
        // loadPhotos always returns an array of length three, so these indexes are in range.
        Glide.with(this).load(bitmaps[0]).into(photo1);
        Glide.with(this).load(bitmaps[1]).into(photo2);
        Glide.with(this).load(bitmaps[2]).into(photo3);

        closeButton.setOnClickListener(v -> {
            onCloseClicked(v);
        });
        subscribeButton.setOnClickListener(v -> {
            onSubscribeClicked(v);
        });

        // The price string resource is a format pattern with one placeholder, filled with
        // BillingManager.getPrice().
        priceView.setText(String.format(getString(R.string.push_dialog_price), BillingManager.getPrice()));

        // VIP users see no title, subtitle or price text; the photos and buttons keep their layout
        // visibility.
        if (App.getInstance().isVip()) {
            subtitleView.setVisibility(View.GONE);
            priceView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            priceView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
        }

    }

    private void onCloseClicked(View v) {
        closeDialog();
    }

    private void onSubscribeClicked(View v) {
        // When billing is not ready, init runs again for the same variant and the click returns
        // without logging, so the user has to tap again once billing reports ready.
        if (!BillingManager.isReady) {

            if (page == 0) {
                BillingManager.init("day2", "window_a", this, destroyCheck, onPurchased);
            } else {
                BillingManager.init("day2", "window_b", this, destroyCheck, onPurchased);
            }
            showToast("Billing System is busy, Please wait a moment.");
            return;
        }
        // The click event is logged after the purchase is launched and only on this ready path.
        queryPurchases();
        if (page == 0) {
            LogDataStore.saveLogs(
                    "subscribe_page",
                    "day2",
                    "window_a",
                    "interaction",
                    "click");
        } else {
            LogDataStore.saveLogs(
                    "subscribe_page",
                    "day2",
                    "window_b",
                    "interaction",
                    "click");
        }
    }

    /**
     * Builds three bitmaps from the collect directory, newest files first. Example: with five
     * files, the three most recently modified are decoded into slots 0 to 2; with one file, slot 0
     * holds it and slots 1 and 2 take flower_2 and flower_3. A null directory, a null listing or a
     * file that fails to decode leaves its slot null, and that slot falls back to its matching
     * drawable.
     */
    private Bitmap[] loadPhotos() {
        Bitmap[] result = new Bitmap[3];
        File imageDir = ImageUtils.getCollectDir(this);
        if (imageDir != null) {
            File[] files = imageDir.listFiles();
            if (files == null) {
                files = new File[0];
            }
            // Sorting newest first lets the loop below take the latest files simply by index.
            Arrays.sort(files, (first, second) -> compareByModified(first, second));
            for (int i = 0; i < Math.min(files.length, 3); i++) {
                File file = files[i];
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                result[i] = bitmap;
            }
        }
        if (result[0] == null) {
            result[0] = BitmapFactory.decodeResource(getResources(), R.drawable.plant_subscribe_flower_1);
        }
        if (result[1] == null) {
            result[1] = BitmapFactory.decodeResource(getResources(), R.drawable.plant_subscribe_flower_2);
        }
        if (result[2] == null) {
            result[2] = BitmapFactory.decodeResource(getResources(), R.drawable.plant_subscribe_flower_3);
        }
        return result;
    }

    /**
     * Orders files by descending modification time: a later file returns -1 and sorts ahead of an
     * older one, and equal times return 0.
     */
    private static int compareByModified(File o1, File o2) {
        if (o1.lastModified() > o2.lastModified()) {
            return - 1;
        } else if (o1.lastModified() < o2.lastModified()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * VIP users get the plain price format and others get the "price before" format, both filled
     * with the same BillingManager price, although onCreate hides the title view for VIP users.
     */
    private String buildTitle() {
        if (App.getInstance().isVip()) {
            return String.format(
                    getString(R.string.push_dialog_price),
                    BillingManager.getPrice());
        } else {
            return String.format(
                    getString(R.string.push_dialog_price_before),
                    BillingManager.getPrice());
        }
    }

    private void closeDialog() {
        finish();
        // Runs after finish so that these enter and exit animations replace the default closing
        // transition.
        overridePendingTransition(R.anim.seren, R.anim.fade);
    }

    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    private void queryPurchases() {
        BillingManager.purchase(this);
    }

    @Override
    protected void onDestroy() {
        // Any exception from releasing billing is printed and swallowed so that super.onDestroy
        // still runs.
        try {
            BillingManager.release(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

}

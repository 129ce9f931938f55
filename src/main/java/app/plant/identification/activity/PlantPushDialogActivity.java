/*
 * Displays the window_a subscription offer dialog with a ten-minute countdown. onCreate
 * initialises BillingManager with the two callbacks, logs a display event, fills the title, price
 * and three photos (newest collect-directory files, with bundled flowers for gaps) and wires the
 * buttons. For VIP users, a background thread decrements secondsLeft once a second and posts each
 * new value to the UI thread for display. onDestroy interrupts that thread and releases billing.
 * Subscribe launches a purchase only when BillingManager is ready.
 */
package app.plant.identification.activity;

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

public class PlantPushDialogActivity extends AppCompatActivity {

    private View subscribeButton;
    private View closeButton;

    private ImageView photo2;
    private ImageView photo3;
    private ImageView photo1;
    private TextView titleView;
    private TextView subtitleView;
    private TextView priceView;
    private TextView countdownView;

    /**
     * Passed to BillingManager.init as the destroy-check callback; it only delegates to
     * checkDestroyed.
     */
    private Action0 destroyCheck = () -> checkDestroyed();
    /**
     * The purchase callback closes the dialog with a toast only when App reports an active
     * subscription at call time.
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
     * Countdown state starting at 600 seconds; the countdown thread writes it and the UI thread
     * reads it each time an update runs.
     */
    private int secondsLeft = 60 * 10;
    /**
     * Decrements before the first sleep, so the display shows 09:59 right away, then steps once
     * per second down to 0. An interrupt during sleep throws InterruptedException, which the catch
     * prints and which ends the loop. A Thread can be started only once, so each activity instance
     * gets a single countdown.
     */
    private Thread countdownThread = new Thread() {
        @Override
        public void run() {
            try {
                while (secondsLeft > 0) {
                    secondsLeft--;
                    runOnUiThread(() -> postUpdate());
                    Thread.sleep(1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs on the UI thread; any exception from updating the view is printed and swallowed
        // instead of propagating.
        private void postUpdate() {
            try {
                updateCountdown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Needs no extras because this dialog always uses window_a.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PlantPushDialogActivity.class);
        context.startActivity(intent);
    }

    private void checkDestroyed() {
        if (isDestroyed()) {

        }
    }

    /**
     * Formats the remaining time as zero-padded mm:ss; for example, 125 seconds gives minute 2 and
     * second 5, shown as "02:05", and 0 shows "00:00".
     */
    private void updateCountdown() {
        int minute = secondsLeft / 60;
        int second = secondsLeft % 60;
        countdownView.setText(String.format(
                "%s:%s",
                minute >= 10 ? "" + minute : "0" + minute,
                second >= 10 ? "" + second : "0" + second));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.setup(this);
        setContentView(R.layout.activity_plant_push_dialog);


        // Billing and the display log use the same fixed day2/window_a pair as the click log
        // below.
        BillingManager.init("day2", "window_a", this, destroyCheck, onPurchased);
        LogDataStore.saveLogs(
                "subscribe_page",
                "day2",
                "window_a",
                "interaction",
                "display");

        subscribeButton = findViewById(R.id.action_button);
        closeButton = findViewById(R.id.close);
        photo1 = (ImageView) findViewById(R.id.photo1);
        photo2 = (ImageView) findViewById(R.id.photo2);
        photo3 = (ImageView) findViewById(R.id.photo3);
        titleView = (TextView) findViewById(R.id.title);
        subtitleView = (TextView) findViewById(R.id.subtitle);
        priceView = (TextView) findViewById(R.id.price);
        // This must be bound before the countdown thread starts at the end of onCreate, because
        // every update writes to it.
        countdownView = (TextView) findViewById(R.id.countdown);

        titleView.setText(buildTitle());

        // load 3 images
        Bitmap[] bitmaps = loadPhotos();
        Glide.with(this).load(bitmaps[0]).into(photo1);
        Glide.with(this).load(bitmaps[1]).into(photo2);
        Glide.with(this).load(bitmaps[2]).into(photo3);

        closeButton.setOnClickListener(v -> {
            onCloseClicked(v);
        });
        subscribeButton.setOnClickListener(v -> {
            onSubscribeClicked(v);
        });

        // The price format has one placeholder, filled with BillingManager.getPrice().
        priceView.setText(String.format(getString(R.string.push_dialog_price), BillingManager.getPrice()));

        // VIP users see no title, subtitle or price text.
        if (App.getInstance().isVip()) {
            subtitleView.setVisibility(View.GONE);
            priceView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            priceView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
        }

        // The countdown runs only for VIP users; for everyone else the countdown view keeps its
        // layout text.
        if (App.getInstance().isVip()) {
            countdownThread.start();
        }
    }

    private void onCloseClicked(View v) {
        closeDialog();
    }

    /**
     * When billing is not ready, init runs again and the click returns without logging, so the
     * user must tap again later.
     */
    private void onSubscribeClicked(View v) {
        if (!BillingManager.isReady) {

            BillingManager.init("day2", "window_a", this, destroyCheck, onPurchased);
            showToast("Billing System is busy, Please wait a moment.");
            return;
        }
        queryPurchases();
        LogDataStore.saveLogs(
                "subscribe_page",
                "day2",
                "window_a",
                "interaction",
                "click");
    }

    /**
     * Fills three slots from the most recently modified files in the collect directory; any slot
     * left null by a missing directory, fewer than three files or a failed decode gets its
     * matching bundled flower drawable.
     */
    private Bitmap[] loadPhotos() {
        Bitmap[] result = new Bitmap[3];
        File imageDir = ImageUtils.getCollectDir(this);
        if (imageDir != null) {
            File[] files = imageDir.listFiles();
            if (files == null) {
                files = new File[0];
            }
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
     * Orders files newest first: a later modification time returns -1, and equal times return 0.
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
     * VIP users get the plain price format and others the "price before" format, both with the
     * same BillingManager price.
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

    /**
     * Runs after finish so that these animations replace the default closing transition.
     */
    private void closeDialog() {
        finish();
        overridePendingTransition(R.anim.seren, R.anim.fade);
    }

    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // The interrupt wakes the thread from its sleep so the loop ends, and the field is then
        // cleared.
        if (countdownThread != null && countdownThread.isAlive()) {
            countdownThread.interrupt();
            countdownThread = null;
        }
        // Any exception from releasing billing is printed and swallowed so that super.onDestroy
        // still runs.
        try {
            BillingManager.release(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void queryPurchases() {
        BillingManager.purchase(this);
    }
}

/*
 * Shows a rating dialog after an upgrade finishes and wires its stars and buttons to click
 * listener objects, each built with this dialog and an integer code. showRateDialog creates and
 * shows the dialog, then stores a static callback. onCreateView binds the views, sets the back
 * button's alpha from a configured string and logs a display event through LogDataStore. onKey
 * handles the back key: it logs which view was visible, dismisses the dialog and asks the callback
 * to close the waiting screen.
 */
package app.plant.identification.view;

import helper.EncodedStrings;

import app.logdata.LogDataStore;

import app.ui.RateDialogClickListener;
import app.ui.RateUpdateClickListener;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.media.session.ScreenCallback;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.dialog.FreeUpdateWatingDialog;

import com.airbnb.lottie.LottieAnimationView;

public class RateV2UpdateDialog extends DialogFragment implements DialogInterface.OnKeyListener {

    /**
     * Static, so every instance shares it; each showRateDialog call replaces it and onKey reads
     * it.
     */
    public static ScreenCallback callback;
    public View rateView;
    public View fiveStarView;
    public TextView starLabel;
    public View backButton;
    public Button okButton;
    public TextView fiveStarOk;

    /**
     * The five null slots are replaced by the views found in onCreateView.
     */
    public LottieAnimationView[] stars = new LottieAnimationView[5];
    public LottieAnimationView defaultStar;
    /**
     * Starts at 0; nothing in this file changes it.
     */
    public int rating = 0;
    public LinearLayout rateStars;

    /**
     * One shared instance with code 1 serves all five stars and defaultStar, while the back button
     * gets its own instance with code 0.
     */
    public final RateUpdateClickListener starClickListener =
            new RateUpdateClickListener(this, 1);

    /**
     * Builds a non-cancelable dialog and shows it under the tag "RateDialog" on the activity's
     * fragment manager; any exception is printed and swallowed.
     */
    public static void showRateDialog(FreeUpdateWatingDialog activity, ScreenCallback callback2) {
        try {
            Bundle args = new Bundle();
            String title = App.instance.getApplicationContext().getResources()
                    .getString(R.string.silde_rate);
            String message = App.instance.getApplicationContext().getResources()
                    .getString(R.string.dialog_rate_content);
            RateV2UpdateDialog alert = new RateV2UpdateDialog();
            alert.setArguments(args);
            // Not cancelable, so the dialog's own back handling and outside touches do not close
            // it; the back key is handled in onKey instead.
            alert.setCancelable(false);
            alert.show(activity.getFragmentManager(), "RateDialog");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the callback is stored even when showing failed.
        callback = callback2;
    }

    @Override
    public final void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, so this runs
        // before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_rate_v2_updadte_layout, null);
        rateView = view.findViewById(R.id.rate_view);
        fiveStarView = view.findViewById(R.id.five_star_view);
        fiveStarOk = (TextView) view.findViewById(R.id.five_star_ok);
        backButton = view.findViewById(R.id.btnBack);
        // 0.5 is used when parsing fails; parsed values are clamped, so 1.7 becomes 1 and -0.2
        // becomes 0.
        float alphaKey = 0.5f;
        try {
            alphaKey = Float.parseFloat(EncodedStrings.keyTwo);
            // Clamp the configured alpha to [0, 1]
            if (alphaKey < 0) {
                alphaKey = 0f;
            } else if (alphaKey > 1) {
                alphaKey = 1f;
            }
        } catch (Exception e) {
            e.printStackTrace();
            alphaKey = 0.5f;
        }
        backButton.setAlpha(alphaKey);
        starLabel = (TextView) view.findViewById(R.id.tvStarLabel);
        rateStars = (LinearLayout) view.findViewById(R.id.rateStars);
        // Array order gives indexes 0 to 4 for startOne to startFive.
        stars = new LottieAnimationView[]{
                (LottieAnimationView) view.findViewById(R.id.startOne),
                (LottieAnimationView) view.findViewById(R.id.startTwo),
                (LottieAnimationView) view.findViewById(R.id.startThree),
                (LottieAnimationView) view.findViewById(R.id.startFour),
                (LottieAnimationView) view.findViewById(R.id.startFive)
        };
        defaultStar = (LottieAnimationView) view.findViewById(R.id.startFiveDefault);
        defaultStar.setOnClickListener(starClickListener);

        okButton = (Button) view.findViewById(R.id.btn_ok);

        // Back uses RateUpdateClickListener with code 0, while OK and five-star OK use
        // RateDialogClickListener with codes 0 and 1.
        backButton.setOnClickListener(new RateUpdateClickListener(this, 0));
        okButton.setOnClickListener(new RateDialogClickListener(this, 0));
        fiveStarOk.setOnClickListener(new RateDialogClickListener(this, 1));
        for (LottieAnimationView star : stars) {
            star.setOnClickListener(starClickListener);
        }
        // Without this listener onKey would never receive the back key.
        getDialog().setOnKeyListener(this);
        {
            // Runs on every view creation, so a recreated view logs another display event.
            LogDataStore.saveLogs(
                    "upgrade_page",
                    "upgrade_\ufb01nish",
                    "rate",
                    "interaction",
                    "display"
            );
        }

        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Only the back key's down event is consumed, so one press acts once and the matching up event
     * returns false. rateView is checked first, so if both views are visible only back_01 is
     * logged. Every branch dismisses and calls the callback, and only the log label differs.
     */
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            try {
                String value = EncodedStrings.keyOne;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String value = EncodedStrings.keyOne;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (rateView != null && rateView.getVisibility() == View.VISIBLE) {
                {
                    LogDataStore.saveLogs(
                            "upgrade_page",
                            "upgrade_\ufb01nish",
                            "back_01",
                            "interaction",
                            "click"
                    );
                }
                dismiss();
                // The callback is null if showRateDialog has not run yet.
                if (null != callback) {
                    callback.closeWaitingScreen();
                }
                return true;
            }
            if (fiveStarView != null && fiveStarView.getVisibility() == View.VISIBLE) {
                {
                    LogDataStore.saveLogs(
                            "upgrade_page",
                            "upgrade_\ufb01nish",
                            "back_02",
                            "interaction",
                            "click"
                    );
                }
                dismiss();
                if (null != callback) {
                    callback.closeWaitingScreen();
                }
                return true;
            }
            // Neither view is visible, so the dialog closes without a log entry.
            dismiss();
            if (null != callback) {
                callback.closeWaitingScreen();
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onResume() {
        // A transparent window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onResume();
    }

    @Override
    public final void onStart() {
        // The dialog window exists only after super.onStart; setting the width to MATCH_PARENT
        // makes the dialog span the screen width.
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

}

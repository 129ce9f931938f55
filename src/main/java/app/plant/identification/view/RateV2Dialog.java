/*
 * Shows a multi-step rating dialog and decides when a rating prompt may be offered. The view holds
 * several panels (ask, rate, five-star, no) whose buttons and five stars all go to RateV2Listener,
 * each with its own action index. The listener drives the flow between panels. The static
 * should-show helpers share one stored show time and the "has_go_gp_or_feedback" flag. They refuse
 * again at the same stored time, for users whose stored path does not mark them new, or after
 * rating or feedback. The second and exit prompts each also set a one-shot flag.
 */
package app.plant.identification.view;

import helper.ImageUtils;
import helper.SettingsStore;
import helper.PrefsHelper;

import app.ui.RateV2Listener;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.plant.identification.App;
import app.plant.identification.R;

/**
 * Panel and star views are filled in onCreateView and are null before it runs.
 */
public class RateV2Dialog extends DialogFragment {
    public Button okButton;
    public Button cancelButton;
    public View askView;
    public View rateView;
    public View fiveStarView;
    public View noView;
    public TextView askOkView;
    public TextView askNotView;
    public TextView fiveStarOkView;
    public TextView fiveStarNotView;
    public View noOkView;
    public TextView noNotView;
    public ImageView headerImage;
    public int rateState = 0;
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;
    public ImageView handGuide;
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Always passes key_turn_yes as false, so a dialog opened here starts at the first question;
     * any exception while showing is printed and swallowed, and the caller gets no signal.
     */
    public static void showRateDialog(Activity activity) {
        try {
            Bundle args = new Bundle();
            args.putBoolean("key_turn_yes", false);
            RateV2Dialog dialog = new RateV2Dialog();
            String askTitle = App.instance.getApplicationContext().getResources().getString(R.string.silde_rate);
            String askContent = App.instance.getApplicationContext().getResources().getString(R.string.dialog_rate_content);
            dialog.setArguments(args);
            dialog.setCancelable(true);
            dialog.show(activity.getFragmentManager(), "RateDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Set no title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set dialog layout
        View view = inflater.inflate(R.layout.dialog_rate_v2_layout, null);
        // Arguments must have been set, as showRateDialog does; onCreateView reads key_turn_yes
        // from them without a null check.
        Bundle args = getArguments();

        // Init views status
        askView = view.findViewById(R.id.ask_view);
        askOkView = (TextView) view.findViewById(R.id.ask_ok);
        askNotView = (TextView) view.findViewById(R.id.ask_not);
        noView = view.findViewById(R.id.no_view);
        noOkView = view.findViewById(R.id.no_ok);
        noNotView = (TextView) view.findViewById(R.id.no_not);
        rateView = view.findViewById(R.id.rate_view);
        fiveStarView = view.findViewById(R.id.five_star_view);
        fiveStarOkView = (TextView) view.findViewById(R.id.five_star_ok);
        fiveStarNotView = (TextView) view.findViewById(R.id.five_star_not);
        handGuide = (ImageView) view.findViewById(R.id.rate_hand_guide);
        star1 = (ImageView) view.findViewById(R.id.start_one);
        star2 = (ImageView) view.findViewById(R.id.start_two);
        star5 = (ImageView) view.findViewById(R.id.start_five);
        star4 = (ImageView) view.findViewById(R.id.start_four);
        star3 = (ImageView) view.findViewById(R.id.start_three);
        headerImage = (ImageView) view.findViewById(R.id.ivHeader);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        okButton = (Button) view.findViewById(R.id.btn_ok);

        // Set up button listeners, each with its own action index
        cancelButton.setOnClickListener(new RateV2Listener(this, 4));
        okButton.setOnClickListener(new RateV2Listener(this, 5));
        askOkView.setOnClickListener(new RateV2Listener(this, 6));
        askNotView.setOnClickListener(new RateV2Listener(this, 7));
        noNotView.setOnClickListener(new RateV2Listener(this, 8));
        noOkView.setOnClickListener(new RateV2Listener(this, 9));
        fiveStarOkView.setOnClickListener(new RateV2Listener(this, 10));
        fiveStarNotView.setOnClickListener(new RateV2Listener(this, 11));
        star1.setOnClickListener(new RateV2Listener(this, 12));
        star2.setOnClickListener(new RateV2Listener(this, 0));
        star3.setOnClickListener(new RateV2Listener(this, 1));
        star4.setOnClickListener(new RateV2Listener(this, 2));
        star5.setOnClickListener(new RateV2Listener(this, 3));

        // Skip straight past the first question when requested by the caller
        if (args.getBoolean("key_turn_yes", false)) {
            // performClick runs the ask-OK handler (index 6) synchronously, so the dialog opens
            // already past the first question.
            askOkView.performClick();
        }

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Resets the hand guide's offset and animation when the dialog closes; this needs
        // onCreateView to have run.
        handGuide.setTranslationX(0.0f);
        handGuide.clearAnimation();
    }

    @Override
    public void onResume() {
        // A transparent window background lets only the layout's own background show around the
        // panels.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onResume();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    // Helper methods for showing rate/exit/second dialogs
    public static boolean shouldShowBeginDialog() {
        // Checks run in order: the same stored show time, then not a new user, then rated or
        // feedback given; only when none applies is the time recorded and true returned.
        long beginTime = PrefsHelper.getInstance().getLong("KEY_RATE_DIALOG_SHOW_BEGIN_TIME", 0L);
        if (beginTime == ImageUtils.getNowMillis()) {
            return false;
        }
        if (isNotNewUser()) {
            return false;
        }
        if (!hasRatedOrFeedback()) {
            // Recording the time makes a second call at the same getNowMillis value return false.
            PrefsHelper.getInstance().putLong(ImageUtils.getNowMillis(), "KEY_RATE_DIALOG_SHOW_BEGIN_TIME");
            return true;
        }
        return false;
    }

    /**
     * Works like shouldShowBeginDialog but returns true at most once while "has_show_second" stays
     * set.
     */
    public static boolean shouldShowSecondDialog() {
        long beginTime = PrefsHelper.getInstance().getLong("KEY_RATE_DIALOG_SHOW_BEGIN_TIME", 0L);
        if (beginTime == ImageUtils.getNowMillis()) {
            return false;
        }
        if (isNotNewUser()) {
            return false;
        }
        if (!hasRatedOrFeedback()) {
            SettingsStore store = SettingsStore.getInstance();
            boolean shown = store.getBoolean("has_show_second", Boolean.FALSE);
            // The flag is set before returning true, so the next call returns false.
            if (!shown) {
                SettingsStore.getInstance().setTrue("has_show_second");
                PrefsHelper.getInstance().putLong(ImageUtils.getNowMillis(), "KEY_RATE_DIALOG_SHOW_BEGIN_TIME");
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Returns true only when the fifth comma-separated field of "key_new_user_path" parses to
     * something other than 1: "a,b,c,d,0" gives true, while "a,b,c,d,1" gives false.
     */
    public static boolean isNotNewUser() {
        String info = PrefsHelper.getInstance().getString("key_new_user_path", null);
        // A missing or empty path counts as a new user, so the prompts stay allowed.
        if (TextUtils.isEmpty(info)) {
            return false;
        }
        try {
            String[] parts = info.split(",");
            // Fewer than five fields or a non-numeric fifth field throws, and the catch falls
            // through to false.
            int firstFlag = Integer.parseInt(parts[4]);
            return firstFlag != 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same checks as the second prompt but with its own one-shot flag "has_show_exit", so the exit
     * and second prompts can each appear once.
     */
    public static boolean shouldShowExitDialog() {
        long beginTime = PrefsHelper.getInstance().getLong("KEY_RATE_DIALOG_SHOW_BEGIN_TIME", 0L);
        if (beginTime == ImageUtils.getNowMillis()) {
            return false;
        }
        if (isNotNewUser()) {
            return false;
        }
        if (!hasRatedOrFeedback()) {
            SettingsStore store = SettingsStore.getInstance();
            boolean shown = store.getBoolean("has_show_exit", Boolean.FALSE);
            if (!shown) {
                SettingsStore.getInstance().setTrue("has_show_exit");
                PrefsHelper.getInstance().putLong(ImageUtils.getNowMillis(), "KEY_RATE_DIALOG_SHOW_BEGIN_TIME");
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Once set to true, every should-show helper returns false.
     */
    public static boolean hasRatedOrFeedback() {
        SettingsStore store = SettingsStore.getInstance();
        return store.getBoolean("has_go_gp_or_feedback", Boolean.FALSE);
    }
}

/*
 * Handles the two buttons of a rating dialog, selected by action. For action 0, a rating of one to
 * four dismisses the dialog and shows the same toast string. A rating of five logs an analytics
 * event and switches to the five-star view, and any rating other than five then notifies the
 * static callback. Any other action logs a click, sets the has_go_gp_or_feedback setting to true,
 * passes a ScreenCallback with code 14 to ImageUtils.runAsync, and dismisses the dialog.
 */
package app.ui;

import helper.EncodedStrings;
import helper.FirebaseAnalyticsHelper;
import helper.ImageUtils;
import helper.SettingsStore;

import app.logdata.LogDataStore;

import android.support.v4.media.session.ScreenCallback;
import android.view.View;
import android.widget.Toast;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.view.RateV2UpdateDialog;

public final class RateDialogClickListener implements View.OnClickListener {
    public final int action;
    public final RateV2UpdateDialog dialog;

    public RateDialogClickListener(RateV2UpdateDialog rateV2UpdateDialog, int i) {
        this.action = i;
        this.dialog = rateV2UpdateDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // A rating outside 1 to 5 matches no branch and goes straight to the callback
                // check below.
                int rating = this.dialog.rating;
                if (rating == 1) {
                    try {
                        this.dialog.dismiss();
                        // Dismiss runs before the toast; an exception from either is printed and
                        // swallowed, and if dismiss throws, the toast is not shown.
                        Toast.makeText(App.instance.getApplicationContext(),
                                this.dialog.getText(R.string.dialog_v2_toast), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (rating == 2) {
                    try {
                        this.dialog.dismiss();
                        // Rating 2 differs from ratings 1, 3 and 4 only in using a long toast.
                        Toast.makeText(App.instance.getApplicationContext(),
                                this.dialog.getText(R.string.dialog_v2_toast), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (rating == 3) {
                    try {
                        this.dialog.dismiss();
                        Toast.makeText(App.instance.getApplicationContext(),
                                this.dialog.getText(R.string.dialog_v2_toast), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (rating == 4) {
                    try {
                        this.dialog.dismiss();
                        Toast.makeText(App.instance.getApplicationContext(),
                                this.dialog.getText(R.string.dialog_v2_toast), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (rating == 5) {
                    // Logs the same event and keys as the other action, but with the value display
                    // instead of click.
                    LogDataStore.saveLogs("upgrade_page", "upgrade_ﬁnish", "go_google", "interaction", "display");
                    // When there is no five-star view, rating 5 only logs, and the dialog stays as
                    // it is.
                    if (this.dialog.fiveStarView != null) {
                        this.dialog.rateView.setVisibility(View.GONE);
                        this.dialog.fiveStarView.setVisibility(View.VISIBLE);
                        float parseFloat;
                        try {
                            // Button alpha comes from EncodedStrings.keyTwo; text that does
                            // not parse falls back to 0.5.
                            parseFloat = Float.parseFloat(EncodedStrings.keyTwo);
                            // clamp to the valid alpha range
                            if (parseFloat < 0.0F) {
                                parseFloat = 0.0F;
                            } else if (parseFloat > 1.0F) {
                                parseFloat = 1.0F;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            parseFloat = 0.5F;
                        }
                        // Example: a parsed 1.7 becomes an alpha of 1.0 and -2 becomes 0.0; a null
                        // keyTwo throws inside the try and takes the 0.5 fallback.
                        this.dialog.fiveStarOk.setAlpha(parseFloat);
                    }
                }
                ScreenCallback listener = RateV2UpdateDialog.callback;
                // Every rating except 5, including values that matched no branch, closes the
                // waiting screen when a callback is registered.
                if (listener != null && this.dialog.rating != 5) {
                    listener.closeWaitingScreen();
                }
                return;
            }
            default: {
                // Logs the same event and keys as rating 5, but with the value click instead of
                // display.
                LogDataStore.saveLogs("upgrade_page", "upgrade_ﬁnish", "go_google", "interaction", "click");
                FirebaseAnalyticsHelper.initAnalytics(App.instance, "go_out_rate");
                ScreenCallback listener = RateV2UpdateDialog.callback;
                // The setting is written before the task is passed on and before the dialog is
                // dismissed.
                SettingsStore.getInstance().setTrue("has_go_gp_or_feedback");
                this.dialog.getActivity();
                ImageUtils.runAsync(new ScreenCallback(this, 14));
                this.dialog.dismiss();
                return;
            }
        }
    }
}

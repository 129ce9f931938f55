package com.google.common.reflect;

import android.app.Activity;
import android.widget.ImageView;

import app.plant.identification.R;

/**
 * Builds the feedback dialog of a result screen: OooO0oO is the activity, OooO0o the photo path
 * and OooO0oo the result key that the send button passes on.
 */
public final class o0000O0O_2 {
    public final int OooO0o0;
    public final Object OooO0o;
    public final Object OooO0oo;
    public final Object OooO0oO;

    /**
     * The caller picks the role. obj goes to OooO0oO, obj2 to OooO0o and obj3 to OooO0oo.
     */
    public o0000O0O_2(Object obj, Object obj2, int i, Object obj3) {
        this.OooO0o0 = i;
        this.OooO0oO = obj;
        this.OooO0o = obj2;
        this.OooO0oo = obj3;
    }

    /**
     * Builds the feedback dialog for the Activity held in OooO0oO.
     */
    public final ui.FeedbackDialog OooO00o() {
        Activity activity = (Activity) this.OooO0oO;
        ui.FeedbackDialog feedbackDialog = new ui.FeedbackDialog(activity, R.style.CustomDialog);
        feedbackDialog.content = this;
        // Feature 1 removes the title bar. Android accepts window features only before
        // setContentView, so this call must stay ahead of it.
        feedbackDialog.requestWindowFeature(1);
        feedbackDialog.setContentView(R.layout.dialog_feedback);
        feedbackDialog.previewImage = (ImageView) feedbackDialog.findViewById(R.id.btnBack);
        feedbackDialog.sendButton = feedbackDialog.findViewById(R.id.btnFeedback);
        feedbackDialog.helpButton = feedbackDialog.findViewById(R.id.btnHelp);
        feedbackDialog.previewImage.setOnClickListener(new ui.ViewClickListener(feedbackDialog, 15));
        feedbackDialog.sendButton.setOnClickListener(new ui.FeedbackClickListener(feedbackDialog, activity, 0));
        feedbackDialog.helpButton.setOnClickListener(new ui.FeedbackClickListener(feedbackDialog, activity, 1));
        // Logs a display event each time a dialog is built.
        app.logdata.LogDataStore.saveLogs("normal_page", "feedback_normal", "send_image", "interaction", "display");
        return feedbackDialog;
    }
}

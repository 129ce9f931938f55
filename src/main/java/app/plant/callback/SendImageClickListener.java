package app.plant.callback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.plant.identification.R;
import app.plant.identification.activity.SendImageActivity;

import appinfo.AppInfo;

/**
 * SendImageActivity's controls: 0 the title closes the screen; 1 submit sends the shown result
 * and the chosen answer to the feedback mail address, as FeedBackActivity does, then closes.
 */
public final class SendImageClickListener implements View.OnClickListener {
    public final SendImageActivity activity;
    public final int index;

    public SendImageClickListener(SendImageActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        SendImageActivity activity = this.activity;
        if (index == 0) {
            activity.finish();
            return;
        }
        String subject = activity.getText(R.string.app_name) + " v" + AppInfo.getVersionName(activity) + " Wrong result";
        String body = "Result : " + activity.result + "\n" + "Answer : " + activity.getSelectedText() + "\n";
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:feedback@mail.example?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
            // No mail app: the screen stays open.
            e.printStackTrace();
        }
    }
}

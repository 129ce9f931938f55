/*
 * Click handler for ResultActivity buttons, where index picks the action. 0 opens ChatActivity
 * when feedback data exists. 1 starts SendImageActivity with the image path, mode 1 and the result
 * text. 2 hides the blur tip layout. Any other index logs, then opens the subscribe screen with
 * request code 273 and a slide transition.
 */
package app.plant.identification.activitys;

import android.content.Intent;
import android.view.View;

import app.plant.identification.R;
import app.plant.identification.activity.ChatActivity;
import app.plant.identification.activity.SendImageActivity;
import app.plant.identification.activity.subscribe.ResultSubscribeActivity;

import app.logdata.LogDataStore;

public final class ResultClickListener2 implements View.OnClickListener {
    public final int index;
    public final ResultActivity activity;

    public ResultClickListener2(ResultActivity resultActivity, int i) {
        this.index = i;
        this.activity = resultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ResultActivity resultActivity = this.activity;
        switch (this.index) {
            case 0:
                // With no feedbackData the button does nothing and logs nothing. The log is
                // written only just before the chat opens.
                if (resultActivity.feedbackData != null) {
                    LogDataStore.saveLogs(StringTable.StringDecoder.decode(-24348120786642L), StringTable.StringDecoder.decode(-24399660394194L), StringTable.StringDecoder.decode(-24455494969042L), StringTable.StringDecoder.decode(-24476969805522L), StringTable.StringDecoder.decode(-24528509413074L));
                    resultActivity.startActivity(new Intent(resultActivity, ChatActivity.class));
                    return;
                }
                return;
            case 1:
                // The 1 is passed through to SendImageActivity.start as is, along with filePath
                // and resultText as last set on the activity.
                SendImageActivity.start(resultActivity, resultActivity.filePath, 1, resultActivity.resultText);
                return;
            case 2:
                // GONE, so the tip also gives up its layout space.
                resultActivity.blurLayout.setVisibility(View.GONE);
                return;
            default:
                int mode = ResultActivity.mode;
                resultActivity.getClass();
                LogDataStore.saveLogs(StringTable.StringDecoder.decode(-24129077454546L), StringTable.StringDecoder.decode(-24180617062098L), StringTable.StringDecoder.decode(-24223566735058L), StringTable.StringDecoder.decode(-24270811375314L), StringTable.StringDecoder.decode(-24322350982866L));
                // startActivityForResult reports the subscribe outcome back under request code
                // 273. The slide animation must follow the start call to apply to this transition.
                resultActivity.startActivityForResult(new Intent(resultActivity, ResultSubscribeActivity.class), 273);
                resultActivity.overridePendingTransition(R.anim.main_right_in, R.anim.main_left_out);
                return;
        }
    }
}

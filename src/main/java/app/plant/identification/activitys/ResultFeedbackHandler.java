/*
 * Handler callback for ResultActivity. On message 3 it parses the feedback JSON carried in obj and
 * adds a feedback record. A counter in PrefsHelper caps these records at three per tracked period.
 * Other messages pass through untouched.
 */
package app.plant.identification.activitys;

import android.os.Handler;
import android.os.Message;

import app.plant.identification.App;
import app.plant.identification.repository.bean.FeedBackResult;
import app.plant.identification.repository.bean.ResponseFeedBackResult;

import com.google.gson.Gson;

import model.SerializablePair;
import helper.FeedbackRecords;
import helper.ImageUtils;
import helper.PrefsHelper;

public final class ResultFeedbackHandler implements Handler.Callback {
    public final ResultActivity activity;

    public ResultFeedbackHandler(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        if (message.what == 3) {
            try {
                String str = (String) message.obj;
                // Gson uses the generic type captured by FeedBackResultType to build the
                // ResponseFeedBackResult. A non-String obj or bad JSON throws into the catch
                // below.
                ResponseFeedBackResult responseFeedBackResult = (ResponseFeedBackResult) new Gson().fromJson(str, new FeedBackResultType().getType());
                // Reset the daily counter when the stored day differs from the current one
                if (PrefsHelper.getInstance().getLong(StringTable.StringDecoder.decode(-16655834359506L), 0L) != ImageUtils.getNowMillis()) {
                    PrefsHelper.getInstance().putLong(ImageUtils.getNowMillis(), StringTable.StringDecoder.decode(-16758913574610L));
                    PrefsHelper.getInstance().putInt(0, StringTable.StringDecoder.decode(-16861992789714L));
                }
                int i = PrefsHelper.getInstance().getInt(StringTable.StringDecoder.decode(-16935007233746L), 0);
                // Counter values 0, 1 and 2 pass and are bumped to 1, 2 and 3. At 3 no more
                // records are added until the reset above runs.
                if (i < 3) {
                    // PrefsHelper's put methods take the value first and the key second.
                    PrefsHelper.getInstance().putInt(i + 1, StringTable.StringDecoder.decode(-17008021677778L));
                    FeedbackRecords feedbackRecords = FeedbackRecords.getInstance();
                    App.instance.getPrimaryValue();
                    String tranId = ((FeedBackResult) responseFeedBackResult.results).tranId;
                    System.currentTimeMillis();
                    String imagePath = this.activity.filePath;
                    feedbackRecords.records.add(new SerializablePair());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning false lets the Handler still run its own handleMessage for every message,
        // including message 3.
        return false;
    }
}

/*
 * Loads the stored feedback records once per process and keeps them in memory behind a lazily
 * created singleton. The constructor reads a JSON string from PrefsHelper and parses it with Gson
 * into a list of SerializablePair. If the string is missing, empty or cannot be parsed, the list
 * is left empty.
 */
package helper;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class FeedbackRecords {
    public static FeedbackRecords instance;
    public final ArrayList records = new ArrayList();

    public FeedbackRecords() {
        Gson gson = new Gson();
        PrefsHelper.getInstance().getClass();
        // TextUtils.isEmpty treats both the null default and "" as empty, so a missing key skips
        // parsing.
        String json = PrefsHelper.getString("feed_back_records_json", null);
        if (!TextUtils.isEmpty(json)) {
            // Any parse failure lands in the empty catch and leaves records empty. This includes a
            // JSON null, whose null list makes addAll throw.
            try {
                // The TypeToken subclass keeps the generic element type, so Gson builds
                // SerializablePair items rather than generic maps.
                Type type = (new FeedbackRecordsTypeToken()).getType();
                List list = (List)gson.fromJson(json, type);
                this.records.clear();
                this.records.addAll(list);
            } catch (Exception e) {
            }
        }

    }

    /**
     * Uses the same double-checked creation as the other singletons, so the preferences are read
     * only on the first call.
     */
    public static FeedbackRecords getInstance() {
        if (instance == null) {
            synchronized (FeedbackRecords.class) {
                if (instance == null) {
                    instance = new FeedbackRecords();
                }
            }
        }

        return instance;
    }


}

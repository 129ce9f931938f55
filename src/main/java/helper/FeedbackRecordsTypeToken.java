/*
 * Captures List<SerializablePair> as a runtime type, so Gson can deserialize the feedback records.
 */
package helper;

import model.SerializablePair;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class FeedbackRecordsTypeToken extends TypeToken<List<SerializablePair>> {
    public FeedbackRecordsTypeToken() {
    }
}

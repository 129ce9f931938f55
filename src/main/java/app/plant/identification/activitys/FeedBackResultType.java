/*
 * Wraps the generic type ResponseFeedBackResult<FeedBackResult> in a Gson TypeToken subclass, so
 * the full parameterized type survives erasure and Gson can deserialize into it.
 */
package app.plant.identification.activitys;

import app.plant.identification.repository.bean.FeedBackResult;
import app.plant.identification.repository.bean.ResponseFeedBackResult;

import com.google.gson.reflect.TypeToken;

class FeedBackResultType extends TypeToken<ResponseFeedBackResult<FeedBackResult>> {
    public FeedBackResultType() {}
}

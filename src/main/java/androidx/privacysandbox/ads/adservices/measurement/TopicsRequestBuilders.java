/*
 * Returns a new GetTopicsRequest builder from the platform topics API, with all settings left to
 * the caller.
 */
package androidx.privacysandbox.ads.adservices.measurement;

import android.adservices.topics.GetTopicsRequest;

@SuppressWarnings("all")
public abstract class TopicsRequestBuilders {

    public static GetTopicsRequest.Builder newGetTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }
}

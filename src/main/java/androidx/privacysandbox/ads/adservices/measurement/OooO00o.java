package androidx.privacysandbox.ads.adservices.measurement;

import android.adservices.topics.GetTopicsRequest;

/**
 * Returns a new, empty topics request builder on each call.
 */
@SuppressWarnings("all")
public abstract class OooO00o {

    public static GetTopicsRequest.Builder OooO0oO() {
        return new GetTopicsRequest.Builder();
    }
}

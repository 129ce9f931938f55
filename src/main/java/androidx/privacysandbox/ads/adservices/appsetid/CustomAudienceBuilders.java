/*
 * Offers five ad-services builders (ad data, custom audience, join request, leave request and
 * trusted bidding data) through static methods on an abstract class that holds no state. No method
 * calls another, so they can be called in any order and any number of times.
 */
package androidx.privacysandbox.ads.adservices.appsetid;

import android.adservices.common.AdData;
import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.adservices.customaudience.TrustedBiddingData;

/**
 * Static factories for ad-services builders. Every call returns a new, empty builder, so callers
 * never share builder state.
 */
@SuppressWarnings("all")
public abstract class CustomAudienceBuilders {

    public static AdData.Builder newAdDataBuilder() {
        return new AdData.Builder();
    }

    /**
     * Nothing here links this builder to the ad data or bidding data builders, so the caller must
     * attach their results itself.
     */
    public static CustomAudience.Builder newCustomAudienceBuilder() {
        return new CustomAudience.Builder();
    }

    public static JoinCustomAudienceRequest.Builder newJoinCustomAudienceRequestBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }

    public static LeaveCustomAudienceRequest.Builder newLeaveCustomAudienceRequestBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }

    public static TrustedBiddingData.Builder newTrustedBiddingDataBuilder() {
        return new TrustedBiddingData.Builder();
    }
}

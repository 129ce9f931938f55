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
public abstract class OooO00o {

    public static AdData.Builder OooO0O0() {
        return new AdData.Builder();
    }

    public static CustomAudience.Builder OooO0o() {
        return new CustomAudience.Builder();
    }

    public static JoinCustomAudienceRequest.Builder OooOOOO() {
        return new JoinCustomAudienceRequest.Builder();
    }

    public static LeaveCustomAudienceRequest.Builder OooOOo() {
        return new LeaveCustomAudienceRequest.Builder();
    }

    public static TrustedBiddingData.Builder OooOo0O() {
        return new TrustedBiddingData.Builder();
    }
}

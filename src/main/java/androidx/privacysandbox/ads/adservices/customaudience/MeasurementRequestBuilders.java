/*
 * Wraps the platform measurement builders in static factories, so callers get a new builder for a
 * deletion request, a web source or trigger parameter, or a web source or trigger registration
 * request without naming the constructors. Each of the five factories passes its arguments
 * straight to one builder constructor and returns that builder, keeping no state between calls.
 */
package androidx.privacysandbox.ads.adservices.customaudience;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;

import java.util.List;

@SuppressWarnings("all")
public abstract class MeasurementRequestBuilders {

    public static DeletionRequest.Builder newDeletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }

    public static WebSourceParams.Builder newWebSourceParamsBuilder(Uri registrationUri) {
        return new WebSourceParams.Builder(registrationUri);
    }

    /**
     * The raw List skips the compile-time check of the element type the platform builder expects,
     * so a wrong element type is not caught here.
     */
    public static WebSourceRegistrationRequest.Builder newWebSourceRegistrationRequestBuilder(
            List sourceParams, Uri topOriginUri) {
        return new WebSourceRegistrationRequest.Builder(sourceParams, topOriginUri);
    }

    public static WebTriggerParams.Builder newWebTriggerParamsBuilder(Uri registrationUri) {
        return new WebTriggerParams.Builder(registrationUri);
    }

    /**
     * As above, the trigger list is raw and its element type is left to the caller.
     */
    public static WebTriggerRegistrationRequest.Builder newWebTriggerRegistrationRequestBuilder(
            List triggerParams, Uri destination) {
        return new WebTriggerRegistrationRequest.Builder(triggerParams, destination);
    }

    public static void OooOOoo() {
    }

    public static void OooOoOO() {
    }

    public static void OooOoo() {
    }

    public static void OooOooO() {
    }
}

/*
 * Builds the telemetry client: the options argument must be TelemetryLoggingOptions, and it is
 * passed, with the context, looper, settings and both connection listeners, into a new zap.
 */
package api.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.zap;

public final class TelemetryClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // These options are forwarded to the client rather than only checked, so a caller that
        // registers the API with another options type gets a ClassCastException here.
        TelemetryLoggingOptions telemetryLoggingOptions = (TelemetryLoggingOptions) apiOptions;
        return new zap(context, looper, clientSettings, telemetryLoggingOptions, connectionCallbacks, onConnectionFailedListener);
    }
}

/*
 * Lets the Api machinery create location clients. buildClient only casts its options and otherwise
 * ignores them. It returns a new zzda wired to the given context, looper, client settings,
 * connection callbacks and failure listener.
 */
package com.google.android.gms.internal.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Builds zzda (location) clients for an API without options.
 */
public final class LocationClientBuilder extends Api.AbstractClientBuilder {
    @Override // com.google.android.gms.common.api.Api.AbstractClientBuilder
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // Options of any other non-null type fail here with ClassCastException; the cast value is
        // not used afterwards.
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) apiOptions;
        return new zzda(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}

/*
 * A location call that holds one LocationCallback. When run, it gives a zzda client three
 * arguments: a listener key built from the callback with the type "LocationCallback", the flag
 * true, and a zzau value made from this call.
 */
package com.google.android.gms.internal.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationCallback;

public final class OooOOOO extends LocationServicesApiMethod {
    public final LocationCallback OooO00o;

    public OooOOOO(GoogleApiClient googleApiClient, LocationCallback locationCallback) {
        super(googleApiClient);
        this.OooO00o = locationCallback;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzda) anyClient).zzB(ListenerHolders.createListenerKey(this.OooO00o, "LocationCallback"), true, zzau.zza(this));
    }
}

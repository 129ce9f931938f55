/*
 * Connection listener for a zaaw owner. On connect, it hands an Oooo000_2 for the same owner to
 * the object from zaaw.zan. On failure, it decides under the owner's lock whether to call zaq and
 * zau or to record the result with zas. Suspension is ignored.
 */
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

public final class Oooo0_2 implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public final zaaw OooO00o;

    public Oooo0_2(zaaw owner) {
        this.OooO00o = owner;
    }

    @Override // com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
    public final void onConnectionSuspended(int i) {
    }

    @Override // com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
    public final void onConnected(Bundle bundle) {
        // checkNotNull throws if zal or zan returns null, so both must be set before the
        // connection succeeds.
        ClientSettings clientSettings = Preconditions.checkNotNull(zaaw.zal(this.OooO00o));
        Preconditions.checkNotNull(zaaw.zan(this.OooO00o)).zad(new Oooo000_2(this.OooO00o));
    }

    @Override // com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // The lock from zap is released in finally, so an exception in zay, zaq, zau or zas cannot
        // leave it held.
        zaaw.zap(this.OooO00o).lock();
        try {
            // If zay accepts the result, zaq and zau run in that order; otherwise the result is
            // passed to zas.
            if (zaaw.zay(this.OooO00o, connectionResult)) {
                zaaw.zaq(this.OooO00o);
                zaaw.zau(this.OooO00o);
            } else {
                zaaw.zas(this.OooO00o, connectionResult);
            }
        } finally {
            zaaw.zap(this.OooO00o).unlock();
        }
    }
}

/*
 * A call that holds one PendingIntent. When run, it passes the intent to a zzf client's zzp and
 * then reports success.
 */
package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class o0000OO0 extends o000_2 {
    public final PendingIntent OooO00o;

    public o0000OO0(GoogleApiClient googleApiClient, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.OooO00o = pendingIntent;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzf) anyClient).zzp(this.OooO00o);
        // Runs only after zzp returns; if zzp throws RemoteException, this step is skipped and no
        // result is set here.
        setResult(Status.RESULT_SUCCESS);
    }
}

/*
 * Handles an OooO00o call by reporting a ConnectionResult with code 16 and no PendingIntent to the
 * stored progress callbacks. The zaaw owner goes only to the superclass.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class OooOOOO extends o0ooOOo_2 {

    public final BaseGmsClient.ConnectionProgressReportCallbacks OooO0O0;

    public OooOOOO(zaaw owner, BaseGmsClient.ConnectionProgressReportCallbacks connectionProgressReportCallbacks) {
        super(owner);
        this.OooO0O0 = connectionProgressReportCallbacks;
    }

    @Override // com.google.android.gms.common.api.internal.o0ooOOo_2
    public final void OooO00o() {
        this.OooO0O0.onReportServiceBinding(new ConnectionResult(16, null));
    }
}

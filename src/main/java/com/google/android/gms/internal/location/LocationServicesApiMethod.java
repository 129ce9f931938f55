/*
 * Common base for location calls: each one is bound to the zzbp.zzb API and the supplied client,
 * and a failed call reports its Status as the result.
 */
package com.google.android.gms.internal.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * Base for location calls bound to zzbp.zzb (LocationServices.API).
 */
public abstract class LocationServicesApiMethod extends BaseImplementation.ApiMethodImpl {
    public LocationServicesApiMethod(GoogleApiClient googleApiClient) {
        super(zzbp.zzb, googleApiClient);
    }

    @Override // com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl, com.google.android.gms.common.api.internal.BasePendingResult
    public final void setResult(Object obj) {
        // Routes the untyped override to the Result overload, so an argument that is not a Result
        // fails with ClassCastException.
        setResult((Result) obj);
    }

    @Override // com.google.android.gms.common.api.internal.BasePendingResult
    public final Result createFailedResult(Status status) {
        // Status is itself a Result, so the failure status is handed back unchanged as the call's
        // result.
        return status;
    }
}

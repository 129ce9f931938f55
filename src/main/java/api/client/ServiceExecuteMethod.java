/*
 * Runs one remote call on the service client: the connected client is cast to zah, its service to
 * zal, and zae is called with a StatusCallback that completes this method with a Status.
 */
package api.client;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.service.zah;
import com.google.android.gms.common.internal.service.zal;

public final class ServiceExecuteMethod extends AbstractStatusMethod {
    public ServiceExecuteMethod(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        // Both casts throw ClassCastException if the client was not built as a zah.
        zal service = (zal) ((zah) anyClient).getService();
        StatusCallback statusCallback = new StatusCallback(this);
        service.zae(statusCallback);
    }
}

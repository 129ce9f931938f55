/*
 * Builds the module install API client by constructing a zaz from the context, looper, client
 * settings and both connection callbacks.
 */
package moduleinstall;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.moduleinstall.internal.zaz;

public final class ModuleInstallClientBuilder extends Api.AbstractClientBuilder
{
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object apiOptions, ConnectionCallbacks callbacks, OnConnectionFailedListener listener)
    {
        // The cast accepts only NoOptions or null and throws ClassCastException for any other
        // type; the options are then not passed on to the client.
        Api.ApiOptions.NoOptions options = (Api.ApiOptions.NoOptions)apiOptions;
        return new zaz(context, looper, settings, callbacks, listener);
    }
}

/*
 * Handles an install reply in three steps: it keeps any response in the shared AtomicReference,
 * completes the task from the status, and then unregisters the install-status listener from the
 * service unless the status succeeded and the response is either null or has zaa() false.
 */
package moduleinstall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.moduleinstall.InstallStatusListener;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.zaa;
import com.google.android.gms.common.moduleinstall.internal.zay;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicReference;

public final class InstallResponseCallback extends zaa
{
    public final zay service;
    public final AtomicReference responseRef;
    public final TaskCompletionSource source;
    public final InstallStatusListener listener;

    public InstallResponseCallback(zay service, AtomicReference responseRef, TaskCompletionSource source, InstallStatusListener listener)
    {
        super();
        this.service = service;
        this.responseRef = responseRef;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final void zad(Status status, ModuleInstallResponse response)
    {
        // A null response leaves any earlier value in the reference untouched.
        if (response != null) {
            responseRef.set(response);
        }
        // The task is completed before any unregistering, with null as its success value, so the
        // response itself is reachable only through responseRef.
        TaskUtil.trySetResultOrApiException(status, null, source);
        // Example: a failed status always unregisters; a successful one unregisters only when a
        // response arrives with zaa() true.
        if (status.isSuccess() && (response == null || !response.zaa())) {
            return;
        }
        // Unregistering takes a key built from the listener object and the tag, rather than the
        // listener itself.
        ListenerHolder.ListenerKey listenerKey = ListenerHolders.createListenerKey(listener, "InstallStatusListener");
        service.doUnregisterEventListener(listenerKey, 27306);
    }
}

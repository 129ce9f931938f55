/*
 * Delivers one status update when the ListenerHolder invokes it; the listener object passed in is
 * cast to InstallStatusListener, so an object of another type throws ClassCastException.
 */
package moduleinstall;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.moduleinstall.InstallStatusListener;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

public final class InstallStatusNotifier implements ListenerHolder.Notifier
{
    public final ModuleInstallStatusUpdate update;

    public InstallStatusNotifier(ModuleInstallStatusUpdate update)
    {
        this.update = update;
    }

    @Override
    public final void notifyListener(Object obj)
    {
        ((InstallStatusListener)obj).onInstallStatusUpdated(update);
    }

    /**
     * A failed delivery is ignored: nothing is retried or reported.
     */
    @Override
    public final void onNotifyListenerFailed() {}
}

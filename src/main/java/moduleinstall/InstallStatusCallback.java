/*
 * Receives each module install status update and forwards it through the ListenerHolder, which
 * hands it to the registered listener by way of an InstallStatusNotifier.
 */
package moduleinstall;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.moduleinstall.internal.zag;

public final class InstallStatusCallback extends zag
{
    public final ListenerHolder holder;

    public InstallStatusCallback(ListenerHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public final void zab(ModuleInstallStatusUpdate update)
    {
        // A new notifier is made for each update, so each delivery carries its own update.
        InstallStatusNotifier notifier = new InstallStatusNotifier(update);
        holder.notifyListener(notifier);
    }
}

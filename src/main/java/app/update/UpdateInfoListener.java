/*
 * Turns one AppUpdateInfo result into messages on a producer channel, choosing by
 * updateAvailability. Value 0 closes the channel with InstallException(-2), and 1 sends
 * NotAvailable and closes it with no cause. Values 2 and 3 send Downloaded and close when the
 * install status is 11; otherwise they register the install listener and send Available, leaving
 * the channel open.
 */
package app.update;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.ktx.AppUpdateManagerKtxKt;
import com.google.android.play.core.ktx.AppUpdateResult;

import producer.ScopedChannel;
import producer.SendScope;

public final class UpdateInfoListener implements OnSuccessListener {

	public final SendScope emitter;
	public final AppUpdateManager appUpdateManager;
	public final InstallStateListener listener;

	public UpdateInfoListener(SendScope emitter, AppUpdateManager manager, InstallStateListener listener) {
		this.emitter = emitter;
		this.appUpdateManager = manager;
		this.listener = listener;
	}

	public final void onSuccess(Object result) {
		AppUpdateInfo info = (AppUpdateInfo) result;
		switch (info.updateAvailability()) {
			case 0:
				InstallException exception = new InstallException(-2);
				ScopedChannel channel = (ScopedChannel) this.emitter;
				channel.closeWith(exception);
				return;
			case 1:
				AppUpdateManagerKtxKt.tryOffer(this.emitter, AppUpdateResult.NotAvailable.INSTANCE);
				((ScopedChannel) this.emitter).closeWith(null);
				return;
			case 2:
			case 3:
				// 11: the update has already been downloaded
				if (info.installStatus() == 11) {
					AppUpdateManager manager = this.appUpdateManager;
					AppUpdateManagerKtxKt.tryOffer(this.emitter, new AppUpdateResult.Downloaded(manager));
					((ScopedChannel) this.emitter).closeWith(null);
				} else {
					this.appUpdateManager.registerListener(this.listener);
					// The listener is registered before Available is offered, and the channel
					// stays open here so later install-state updates can still flow through it.
					AppUpdateManagerKtxKt.tryOffer(this.emitter, new AppUpdateResult.Available(this.appUpdateManager, info));
				}
			// Any other availability value sends nothing and leaves the channel open.
			default:
		}
	}
}

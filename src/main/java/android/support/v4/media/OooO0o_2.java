/*
 * Abstract connection callback with three hooks, for connected, failed and suspended. Its
 * constructor wraps the new instance in an OooO0OO_2 and stores an Oooo0_2 built from that
 * wrapper. An optional internal callback can be attached later through the setter.
 */
package android.support.v4.media;

public abstract class OooO0o_2 {
	final Object mConnectionCallbackObj;
	OooO0O0_2 mConnectionCallbackInternal;

	public OooO0o_2() {
		OooO0OO_2 proxy = new OooO0OO_2(this);
		mConnectionCallbackObj = new Oooo0_2(proxy);
	}

	public abstract void onConnectionFailed();

	public abstract void onConnected();

	public abstract void onConnectionSuspended();

	public void setInternalConnectionCallback(OooO0O0_2 connectionCallbackInternal) {
		// Replaces any earlier internal callback; null is stored as given.
		mConnectionCallbackInternal = connectionCallbackInternal;
	}
}

/*
 * Callback interface notified when a RequestInfo is added or removed.
 */
package app.request;

public interface RequestListener {
	void onItemAdded( RequestInfo request );

	void onItemRemoved( RequestInfo request );
}

/*
 * Holds an activity handler together with an integer index as a permission-result listener, and
 * the constructor only stores both values.
 */
package callback;

import app.plant.callback.ActivityHandler;

import helper.PermissionResultListener;

public final class IndexedCallback implements PermissionResultListener {
    public final int index;
    public final ActivityHandler callback;

    public IndexedCallback(ActivityHandler handler, int index) {
        this.index = index;
        this.callback = handler;
    }
}

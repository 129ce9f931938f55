/*
 * Abstract ServiceConnection base with no members of its own; subclasses supply both connection
 * callbacks.
 */
package android.support.v4.media;

import android.content.ServiceConnection;

public abstract class MediaServiceConnection implements ServiceConnection {
}

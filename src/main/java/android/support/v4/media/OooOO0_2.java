/*
 * Abstract OooO_2 subclass that only forwards its context, component name and connection callback
 * to the parent constructor.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;

public abstract class OooOO0_2 extends OooO_2 {
	public OooOO0_2(Context connection, ComponentName componentName,
									   OooO0o_2 connectionCallback) {
		super(connection, componentName, connectionCallback);
	}
}

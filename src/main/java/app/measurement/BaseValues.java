/*
 * Abstract zzkk implementation that adds typed getters for five values and a user-property map;
 * subclasses supply every method.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.zzkk;

import java.util.Map;

public abstract class BaseValues implements zzkk {

	public abstract Boolean getBoolean();

	public abstract Map getUserProperties(boolean includeInternal);

	public abstract Double getDouble();

	public abstract Integer getInt();

	public abstract String getString();

	public abstract Long getLong();
}

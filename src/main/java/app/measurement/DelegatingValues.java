/*
 * Implements the typed getters of BaseValues on top of any zzkk by reading indexed values through
 * delegate.zza(int), and forwards every other zzkk method to the delegate unchanged. The index
 * order matches the zza(int) switch in MeasurementValues, so when that class is the delegate each
 * getter returns the same value as calling it directly.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzir;
import com.google.android.gms.measurement.internal.zziu;
import com.google.android.gms.measurement.internal.zzkk;

import java.util.List;
import java.util.Map;

public final class DelegatingValues extends BaseValues {

	public final zzkk delegate;

	public DelegatingValues(zzkk delegate) {
		// A null delegate is rejected here, and the field is final, so later calls need no null
		// check of their own.
		Preconditions.checkNotNull(delegate);
		this.delegate = delegate;
	}

	/**
	 * Index 4 must yield a Boolean or null; any other type makes the cast throw
	 * ClassCastException. The same holds for indices 0 to 3 below.
	 */
	public final Boolean getBoolean() {
		return (Boolean) this.delegate.zza(4);
	}

	public final Map getUserProperties(boolean includeInternal) {
		// Null is passed for both strings, so only includeInternal comes from the caller.
		return this.delegate.zza((String) null, (String) null, includeInternal);
	}

	public final Double getDouble() {
		return (Double) this.delegate.zza(2);
	}

	public final Integer getInt() {
		return (Integer) this.delegate.zza(3);
	}

	public final String getString() {
		return (String) this.delegate.zza(0);
	}

	public final Long getLong() {
		return (Long) this.delegate.zza(1);
	}

	public final int zza(String name) {
		return this.delegate.zza(name);
	}

	public final Object zza(int index) {
		return this.delegate.zza(index);
	}

	public final List zza(String first, String second) {
		return this.delegate.zza(first, second);
	}

	public final Map zza(String first, String second, boolean includeInternal) {
		return this.delegate.zza(first, second, includeInternal);
	}

	public final void zza(Bundle bundle) {
		this.delegate.zza(bundle);
	}

	public final void zza(zzir interceptor) {
		this.delegate.zza(interceptor);
	}

	public final void zza(zziu listener) {
		this.delegate.zza(listener);
	}

	public final void zza(String first, String second, Bundle bundle) {
		this.delegate.zza(first, second, bundle);
	}

	public final void zza(String first, String second, Bundle bundle, long timestamp) {
		this.delegate.zza(first, second, bundle, timestamp);
	}

	public final void zzb(zziu listener) {
		this.delegate.zzb(listener);
	}

	public final void zzb(String name) {
		this.delegate.zzb(name);
	}

	public final void zzb(String first, String second, Bundle bundle) {
		this.delegate.zzb(first, second, bundle);
	}

	public final void zzc(String name) {
		this.delegate.zzc(name);
	}

	public final long zzf() {
		return this.delegate.zzf();
	}

	public final String zzg() {
		return this.delegate.zzg();
	}

	public final String zzh() {
		return this.delegate.zzh();
	}

	public final String zzi() {
		return this.delegate.zzi();
	}

	public final String zzj() {
		return this.delegate.zzj();
	}
}

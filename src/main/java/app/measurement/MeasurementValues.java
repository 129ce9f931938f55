/*
 * Implements BaseValues directly on a zzhj instance: most calls go to the zziv obtained from
 * zzhj.zzp() at construction, while timing and a few other calls reach other parts of zzhj. The
 * zza(int) switch maps indices 0 to 4 to the same five reads the typed getters use, so a
 * DelegatingValues wrapping this class sees identical values.
 */
package app.measurement;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzhj;
import com.google.android.gms.measurement.internal.zzir;
import com.google.android.gms.measurement.internal.zziu;
import com.google.android.gms.measurement.internal.zziv;
import com.google.android.gms.measurement.internal.zzno;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MeasurementValues extends BaseValues {

	public final zzhj measurement;
	public final zziv dataManager;

	public MeasurementValues(zzhj measurement) {
		Preconditions.checkNotNull(measurement);
		this.measurement = measurement;
		// Fetched once and cached; later calls use this instance, except zza(String, String,
		// Bundle), which asks zzp() again.
		this.dataManager = measurement.zzp();
	}

	public final Boolean getBoolean() {
		return this.dataManager.zzac();
	}

	public final Map getUserProperties(boolean includeInternal) {
		List properties = this.dataManager.zza(includeInternal);
		// Sized to the list, but properties with a null value are skipped below, so the map can
		// hold fewer entries; a later property with the same zza key replaces an earlier one.
		ArrayMap values = new ArrayMap(properties.size());
		Iterator iterator = properties.iterator();

		while (iterator.hasNext()) {
			zzno prop = (zzno) iterator.next();
			Object prop_value = prop.zza();
			if (prop_value != null) {
				values.put(prop.zza, prop_value);
			}
		}

		return values;
	}

	public final Double getDouble() {
		return this.dataManager.zzad();
	}

	public final Integer getInt() {
		return this.dataManager.zzae();
	}

	public final String getString() {
		return this.dataManager.zzak();
	}

	public final Long getLong() {
		return this.dataManager.zzaf();
	}

	public final int zza(String name) {
		// A static call on zziv; the cached dataManager is not consulted.
		return zziv.zza(name);
	}

	public final Object zza(int index) {
		zziv dataManager = this.dataManager;
		switch (index) {
			case 0:
				return dataManager.zzak();
			case 1:
				return dataManager.zzaf();
			case 2:
				return dataManager.zzad();
			case 3:
				return dataManager.zzae();
			case 4:
				return dataManager.zzac();
			default:
				// Any index outside 0 to 4, negatives included, yields null rather than an
				// exception.
				return null;
		}
	}

	public final List zza(String first, String second) {
		return this.dataManager.zza(first, second);
	}

	public final Map zza(String first, String second, boolean includeInternal) {
		return this.dataManager.zza(first, second, includeInternal);
	}

	public final void zza(Bundle bundle) {
		this.dataManager.zzb(bundle);
	}

	public final void zza(zzir interceptor) {
		this.dataManager.zza(interceptor);
	}

	public final void zza(zziu listener) {
		this.dataManager.zza(listener);
	}

	public final void zza(String first, String second, Bundle bundle) {
		this.measurement.zzp().zza(first, second, bundle);
	}

	public final void zza(String first, String second, Bundle bundle, long timestamp) {
		this.dataManager.zza(first, second, bundle, timestamp);
	}

	public final void zzb(zziu listener) {
		this.dataManager.zzb(listener);
	}

	public final void zzb(String name) {
		zzhj measurement = this.measurement;
		// Both zzb(String) and zzc(String) stamp the call with the elapsedRealtime reading from
		// measurement.zzb() at the moment of the call, then hand name and time to zze().
		measurement.zze().zza(name, measurement.zzb().elapsedRealtime());
	}

	public final void zzb(String first, String second, Bundle bundle) {
		this.dataManager.zzb(first, second, bundle);
	}

	public final void zzc(String name) {
		zzhj measurement = this.measurement;
		measurement.zze().zzb(name, measurement.zzb().elapsedRealtime());
	}

	public final long zzf() {
		return this.measurement.zzt().zzm();
	}

	public final String zzg() {
		return this.dataManager.zzag();
	}

	public final String zzh() {
		return this.dataManager.zzah();
	}

	public final String zzi() {
		return this.dataManager.zzai();
	}

	public final String zzj() {
		return this.dataManager.zzag();
	}
}

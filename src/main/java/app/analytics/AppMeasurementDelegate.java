/*
 * Adapts a zzdq instance to the zzkk interface by forwarding every call to the wrapped analytics
 * object and returning its result unchanged. The adapter keeps no state beyond that reference, so
 * ordering and threading rules are those of zzdq.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdq;
import com.google.android.gms.measurement.internal.zzir;
import com.google.android.gms.measurement.internal.zziu;
import com.google.android.gms.measurement.internal.zzkk;

import java.util.List;
import java.util.Map;

public final class AppMeasurementDelegate implements zzkk {

	public final zzdq analytics;

	/**
	 * The reference is stored without a null check, so a null argument fails only on the first
	 * forwarded call.
	 */
	public AppMeasurementDelegate(zzdq analytics) {
		this.analytics = analytics;
	}

	public final int zza(String name) {
		return analytics.zza(name);
	}

	public final Object zza(int index) {
		return analytics.zza(index);
	}

	public final List zza(String first, String second) {
		return analytics.zza(first, second);
	}

	public final Map zza(String first, String second, boolean includeInternal) {
		return analytics.zza(first, second, includeInternal);
	}

	public final void zza(Bundle bundle) {
		analytics.zza(bundle);
	}

	public final void zza(zzir interceptor) {
		analytics.zza(interceptor);
	}

	public final void zza(zziu listener) {
		analytics.zza(listener);
	}

	public final void zza(String first, String second, Bundle bundle) {
		analytics.zza(first, second, bundle);
	}

	public final void zza(String first, String second, Bundle bundle, long timestamp) {
		analytics.zza(first, second, bundle, timestamp);
	}

	public final void zzb(zziu listener) {
		analytics.zzb(listener);
	}

	public final void zzb(String name) {
		analytics.zzb(name);
	}

	public final void zzb(String first, String second, Bundle bundle) {
		analytics.zzb(first, second, bundle);
	}

	public final void zzc(String name) {
		analytics.zzc(name);
	}

	/**
	 * The zzkk names do not line up with zzdq's: zzf forwards to zza(), and zzg through zzj
	 * forward to zzf through zzi, one letter back.
	 */
	public final long zzf() {
		return analytics.zza();
	}

	public final String zzg() {
		return analytics.zzf();
	}

	public final String zzh() {
		return analytics.zzg();
	}

	public final String zzi() {
		return analytics.zzh();
	}

	public final String zzj() {
		return analytics.zzi();
	}
}

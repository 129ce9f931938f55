/*
 * Provides a shared zzf, set to an AppExecutorHub built with null, and zzaa reads it through a
 * volatile field.
 */
package com.google.android.gms.internal.gcm;

import helper.AppExecutorHub;

public final class zzg {
    private static final zzf zzdh = new AppExecutorHub((Object) null);
    private static volatile zzf zzdi = zzdh;

    public static zzf zzaa() {
        return zzdi;
    }
}

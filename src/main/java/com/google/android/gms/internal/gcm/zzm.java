/*
 * Keeps static defaults: a public zzl built as AppEvent(20), and a shared zzm instance that zzab
 * returns from a volatile field.
 */
package com.google.android.gms.internal.gcm;

import com.google.common.reflect.AppEvent;

public final class zzm {
    public static final zzl zzdk = new AppEvent(20);
    private static final zzm zzdl = new zzm();
    private static volatile zzw zzdm = null;
    private static volatile zzm zzdn = zzdl;

    public static zzm zzab() {
        return zzdn;
    }
}

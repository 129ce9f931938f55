/*
 * Builds a ping URL from a fixed endpoint on its own thread, appends every entry of the given map
 * as a query parameter, and passes the finished string to zzc.zza.
 */
package com.google.android.gms.ads.identifier;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class OooO00o extends Thread {
    public final Map OooO0o0;

    public OooO00o(HashMap hashMap) {
        this.OooO0o0 = hashMap;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        Uri.Builder buildUpon = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
        Map map = this.OooO0o0;
        // The map's own key order sets the parameter order, and each value is cast to String.
        for (String str : (Set<String>) map.keySet()) {
            buildUpon.appendQueryParameter(str, (String) map.get(str));
        }
        zzc.zza(buildUpon.build().toString());
    }
}

/*
 * Supplies a per-thread initial value chosen by OooO00o. Modes 0 and 4 give Boolean.FALSE, 1 gives
 * 0L, 2 gives a 1024-char buffer, 3 gives an empty ArrayDeque and 5 gives a Random. Any other
 * value gives a strict US-locale HTTP date formatter.
 */
package com.google.android.gms.common.api.internal;

import com.google.common.collect.Queues;

import http.HttpDates;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class o0000OO0 extends ThreadLocal {

    public final int OooO00o;

    public o0000OO0(int i) {
        this.OooO00o = i;
    }

    /**
     * The second argument is ignored; only the first selects the initial value.
     */
    public o0000OO0(int i, int i2) {
        this.OooO00o = i;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.OooO00o) {
            case 0:
                return Boolean.FALSE;
            case 1:
                return 0L;
            case 2:
                return new char[1024];
            case 3:
                return Queues.newArrayDeque();
            case 4:
                return Boolean.FALSE;
            case 5:
                return new Random();
            default:
                // Each thread gets its own formatter because SimpleDateFormat is not thread-safe.
                DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Non-lenient parsing rejects out-of-range fields instead of rolling them over.
                dateFormat.setLenient(false);
                dateFormat.setTimeZone(HttpDates.TIME_ZONE);
                return dateFormat;
        }
    }
}

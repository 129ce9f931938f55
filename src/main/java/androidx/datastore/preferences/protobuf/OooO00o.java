/*
 * Static helpers of unrelated kinds: 64-bit modular multiplication and squaring, string-building
 * shortcuts, Parcel and BillingResult construction, null checks that throw ClassCastException, and
 * wrappers that attach an integer tag to a Firebase FieldDescriptor.Builder. In the modular chain,
 * OooO00o and OooO0O0 compute directly for mode 1 and otherwise call OooO0OO or OooO0Oo, which
 * split operands into 32-bit halves and use OooO0o0 to scale partial sums by 2^32 modulo m. No
 * state is shared between calls.
 */
package androidx.datastore.preferences.protobuf;

import android.os.Parcel;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.gtm.zzuq;
import com.google.android.gms.internal.gtm.zzyd;
import com.google.android.gms.internal.measurement.zzjt;
import com.google.android.gms.internal.mlkit_common.zzbh;
import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_label.zzci;
import com.google.android.gms.internal.places.zzaj;
import com.google.android.gms.internal.play_billing.zzby;
import com.google.android.gms.internal.play_billing.zzcz;
import com.google.common.collect.u;
import com.google.common.primitives.UnsignedLongs;
import com.google.firebase.encoders.FieldDescriptor;

public abstract class OooO00o {
    /**
     * Sets both fields on a fresh builder, so the result carries exactly the given code and
     * message.
     */
    public static BillingResult OooO(int responseCode, String debugMessage) {
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.setResponseCode(responseCode);
        builder.setDebugMessage(debugMessage);
        return builder.build();
    }

    /**
     * Mode 1 uses plain signed a * b, exact only while the product fits in a long: a=5, b=6, m=7
     * gives 30 % 7 = 2.
     */
    public static long OooO00o(int mode, long a, long b, long m) {
        if (mode != 1) {
            return OooO0OO(mode, a, b, m);
        }
        return (a * b) % m;
    }

    public static long OooO0O0(int mode, long a, long m) {
        if (mode != 1) {
            return OooO0Oo(mode, a, m);
        }
        return (a * a) % m;
    }

    // Multiplies a and b modulo m by splitting them into 32-bit halves, so no step overflows.
    public static final long OooO0OO(int mode, long a, long b, long m) {
        // With a = aHi*2^32 + aLo, a*b = aHi*bHi*2^64 + (aHi*bLo + bHi*aLo)*2^32 + aLo*bLo; each
        // term is reduced separately, treating values as unsigned.
        long aHi = a >>> 32;
        long bHi = b >>> 32;
        long aLo = a & 4294967295L;
        long bLo = b & 4294967295L;
        // Only one 2^32 factor is applied here; the OooO0o0 call below adds the second, giving
        // aHi*bHi its 2^64 weight.
        long reduceMod = OooO0o0(aHi * bHi, m);
        long partial = reduceMod + (aHi * bLo);
        // A negative value means the unsigned sum has its top bit set, so it is reduced below m
        // before the next addition.
        if (partial < 0) {
            partial = UnsignedLongs.remainder(partial, m);
        }
        long reduced = OooO0o0((bHi * aLo) + partial, m);
        long remainder = UnsignedLongs.remainder(aLo * bLo, m);
        long sum = reduced + remainder;
        // Both terms are below m, so comparing with m - remainder avoids an overflowing sum: m=10,
        // reduced=7, remainder=5 gives 12 - 10 = 2.
        return reduced >= m - remainder ? sum - m : sum;
    }

    // Squares a modulo m by splitting it into 32-bit halves, so no step overflows.
    public static final long OooO0Oo(int mode, long a, long m) {
        long aHi = a >>> 32;
        long aLo = a & 4294967295L;
        long reduceMod = OooO0o0(aHi * aHi, m);
        // Both cross terms equal aHi*aLo, so one product shifted left by one bit gives 2*aHi*aLo.
        long cross = (aHi * aLo) << 1;
        if (cross < 0) {
            cross = UnsignedLongs.remainder(cross, m);
        }
        long reduced = OooO0o0(reduceMod + cross, m);
        long remainder = UnsignedLongs.remainder(aLo * aLo, m);
        long sum = reduced + remainder;
        return reduced >= m - remainder ? sum - m : sum;
    }

    public static int OooO0o(int value, int first, int second) {
        return zzuq.zzD(value) + first + second;
    }

    // Computes value * 2^32 modulo m, shifting in steps that cannot overflow.
    public static long OooO0o0(long value, long m) {
        // Each pass shifts by at most the leading zero count, so no set bit is lost: value=1, m=7
        // shifts 32 in one pass, giving 2^32 mod 7 = 4; zero stays zero.
        int remaining = 32;
        do {
            int shift = Math.min(remaining, Long.numberOfLeadingZeros(value));
            value = UnsignedLongs.remainder(value << shift, m);
            remaining -= shift;
        } while (remaining > 0);
        return value;
    }

    public static int OooO0oO(int value, int first, int second, int third) {
        return zzaj.zzt(value) + first + second + third;
    }

    /**
     * int arithmetic wraps on overflow: "ab" hashes to 3105, so offset 1 and multiplier 31 give
     * 96286.
     */
    public static int OooO0oo(String str, int offset, int multiplier) {
        return (str.hashCode() + offset) * multiplier;
    }

    /**
     * The binder is read before recycle returns the parcel to its pool, and callers must not use
     * the parcel afterwards.
     */
    public static IObjectWrapper OooOO0(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * Tags and builds builder without returning the descriptor, then starts a builder for nextName
     * so fields can be chained.
     */
    public static FieldDescriptor.Builder OooOO0O(int tag, FieldDescriptor.Builder builder, String nextName) {
        zzbh protoTag = new zzbh();
        protoTag.zza(tag);
        builder.withProperty(protoTag.zzb()).build();
        return FieldDescriptor.builder(nextName);
    }

    /**
     * Last step of such a chain: returns the tagged, built descriptor.
     */
    public static FieldDescriptor OooOO0o(int tag, FieldDescriptor.Builder builder) {
        zzbh protoTag = new zzbh();
        protoTag.zza(tag);
        return builder.withProperty(protoTag.zzb()).build();
    }

    /**
     * Appends to the caller's StringBuilder, so sb keeps the label afterwards.
     */
    public static String OooOOO(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }

    public static String OooOOO0(int capacity, String str, int value) {
        return new StringBuilder(capacity).append(str).append(value).toString();
    }

    public static String OooOOOO(String prefix, int first, String separator, int second) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String OooOOOo(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String OooOOo(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * append(Object) uses String.valueOf, so a null fragment appears as "null".
     */
    public static String OooOOo0(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static StringBuilder OooOOoo(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    /**
     * Returns normally only for null; any other argument throws ClassCastException.
     */
    public static void OooOo(com.google.android.gms.internal.places.zzbh value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static void OooOo0(int tag, FieldDescriptor.Builder builder) {
        zzbh protoTag = new zzbh();
        protoTag.zza(tag);
        builder.withProperty(protoTag.zzb()).build();
    }

    public static StringBuilder OooOo00(String prefix, int first, String separator, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static void OooOo0O(zzyd value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static void OooOo0o(zzjt value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Unlike the null-checking variants, this throws for every argument, null included.
     */
    public static void OooOoO(u value) {
        throw new ClassCastException();
    }

    public static void OooOoO0(zzcz value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static int OooOoOO(int value, int first, int second) {
        return zzby.zzw(value) + first + second;
    }

    /**
     * Same three shapes as the zzbh helpers (return the descriptor, chain to a new builder, build
     * and discard), but tagging through zzae; the zzci helpers below repeat them.
     */
    public static FieldDescriptor OooOoo(int tag, FieldDescriptor.Builder builder) {
        zzae protoTag = new zzae();
        protoTag.zza(tag);
        return builder.withProperty(protoTag.zzb()).build();
    }

    public static FieldDescriptor.Builder OooOoo0(int tag, FieldDescriptor.Builder builder, String nextName) {
        zzae protoTag = new zzae();
        protoTag.zza(tag);
        builder.withProperty(protoTag.zzb()).build();
        return FieldDescriptor.builder(nextName);
    }

    public static void OooOooO(int tag, FieldDescriptor.Builder builder) {
        zzae protoTag = new zzae();
        protoTag.zza(tag);
        builder.withProperty(protoTag.zzb()).build();
    }

    public static FieldDescriptor.Builder OooOooo(int tag, FieldDescriptor.Builder builder, String nextName) {
        zzci protoTag = new zzci();
        protoTag.zza(tag);
        builder.withProperty(protoTag.zzb()).build();
        return FieldDescriptor.builder(nextName);
    }

    /**
     * zzci form of OooOO0o: returns the built descriptor.
     */
    public static FieldDescriptor Oooo000(int tag, FieldDescriptor.Builder builder) {
        zzci protoTag = new zzci();
        protoTag.zza(tag);
        return builder.withProperty(protoTag.zzb()).build();
    }

    public static void Oooo00O(int tag, FieldDescriptor.Builder builder) {
        zzci protoTag = new zzci();
        protoTag.zza(tag);
        builder.withProperty(protoTag.zzb()).build();
    }
}

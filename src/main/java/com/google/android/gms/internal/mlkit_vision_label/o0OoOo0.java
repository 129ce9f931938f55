/*
 * Collects elements in a growable backing array. zza appends one element at index zzb and returns
 * this, so calls can be chained. When zzc is set, the next append writes to a private copy instead
 * of the current array.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import java.util.Arrays;

public abstract class o0OoOo0 extends zzay {
    Object[] zza;
    int zzb;
    boolean zzc;

    public final o0OoOo0 zza(Object element) {
        // getClass() throws NullPointerException on a null element before any state changes.
        element.getClass();
        int required = this.zzb + 1;
        Object[] array = this.zza;
        int length = array.length;
        // Grows the array by about half, or copies it while it is still shared
        if (length < required) {
            // The array grows by half plus one. For example, length 4 with zzb 4 gives required 5
            // and capacity 4 + 2 + 1 = 7.
            int capacity = length + (length >> 1) + 1;
            if (capacity < required) {
                int highestBit = Integer.highestOneBit(this.zzb);
                capacity = highestBit + highestBit;
            }
            // A negative capacity means the int arithmetic overflowed, so it is clamped to
            // Integer.MAX_VALUE.
            if (capacity < 0) {
                capacity = Integer.MAX_VALUE;
            }
            this.zza = Arrays.copyOf(array, capacity);
            // The array from Arrays.copyOf is new, so the zzc flag no longer applies and is
            // cleared.
            this.zzc = false;
        } else if (this.zzc) {
            this.zza = (Object[]) array.clone();
            this.zzc = false;
        }
        Object[] array2 = this.zza;
        int index = this.zzb;
        this.zzb = index + 1;
        array2[index] = element;
        return this;
    }
}

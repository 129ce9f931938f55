/*
 * Pairs a Gservices key with a stored default and a type code, so that zza can treat the default
 * as a Boolean, Long, Integer, Float or String. The type code is fixed at construction and is the
 * only state that zza branches on.
 */
package com.google.android.gms.common.config;

import com.google.android.gms.common.internal.Preconditions;

public final class TypedGservicesValue extends GservicesValue {

    /**
     * Read only by the switch in zza; it is final, so one instance never changes type.
     */
    public final int valueType;

    /**
     * i selects how zzb is cast: 0 Boolean, 1 Long, 2 Integer, 3 Float, anything else String.
     */
    public TypedGservicesValue(Object obj, String str, int i) {
        // The default arrives first in this constructor, but the key string goes first to the
        // superclass.
        super(str, obj);
        this.valueType = i;
    }

    @Override // com.google.android.gms.common.config.GservicesValue
    public final Object zza(String str) {
        // Each branch casts zzb, so the stored default must match the type chosen here or the cast
        // throws ClassCastException.
        switch (this.valueType) {
            case 0:
                Preconditions.checkNotNull(null);
                Boolean bool = (Boolean) this.zzb;
                throw null;
            case 1:
                Preconditions.checkNotNull(null);
                Long l = (Long) this.zzb;
                throw null;
            case 2:
                Preconditions.checkNotNull(null);
                Integer num = (Integer) this.zzb;
                throw null;
            case 3:
                Preconditions.checkNotNull(null);
                Float f = (Float) this.zzb;
                throw null;
            default:
                Preconditions.checkNotNull(null);
                String str2 = (String) this.zzb;
                throw null;
        }
    }
}

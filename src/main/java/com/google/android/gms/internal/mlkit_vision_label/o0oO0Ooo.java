/*
 * Encodes zzlg values through the Firebase encoders API, from the single instance in OooO00o_2.
 * The static block builds three FieldDescriptor constants with OooO00o.Oooo000 from the numbers 1
 * to 3 and the names maxLabels, confidenceThreshold and customLocalModelOptions. encode adds these
 * to the context in that order.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class o0oO0Ooo implements ObjectEncoder {
    public static final o0oO0Ooo OooO00o_2;
    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0OO;
    public static final FieldDescriptor OooO0Oo;

    static {
        OooO00o_2 = new o0oO0Ooo();
        OooO0O0 = OooO00o.Oooo000(1, FieldDescriptor.builder("maxLabels"));
        OooO0OO = OooO00o.Oooo000(2, FieldDescriptor.builder("confidenceThreshold"));
        OooO0Oo = OooO00o.Oooo000(3, FieldDescriptor.builder("customLocalModelOptions"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        zzlg detectorOptions = (zzlg) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        // maxLabels and customLocalModelOptions are added with a null value. Only
        // confidenceThreshold reads from the zzlg instance, through zza(). Any IOException from
        // add propagates to the caller.
        objectEncoderContext.add(OooO0O0, null);
        objectEncoderContext.add(OooO0OO, detectorOptions.zza());
        objectEncoderContext.add(OooO0Oo, null);
    }
}

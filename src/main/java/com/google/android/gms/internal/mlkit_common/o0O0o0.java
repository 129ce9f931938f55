/*
 * Provides an ObjectEncoder for zzlr whose encode casts and throws. A static block feeds a
 * "pipelineNamespace" FieldDescriptor builder through chained OooO00o helper calls.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O0o0 implements ObjectEncoder {
    public static final o0O0o0 OooO00o_2;
    @Override
    public final void encode(Object obj, Object obj2) {
        final zzlr pipelineNamespace = (zzlr) obj;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always throws a NullPointerException.
        throw null;
    }

    static {
        OooO00o_2 = new o0O0o0();
        final FieldDescriptor.Builder build = FieldDescriptor.builder("pipelineNamespace");
        // Evaluation runs inside out: OooOO0O gets the builder with 1 and "name", each result
        // feeds the next call with 2 to 5 and the next string, and OooOo0 gets the last result
        // with 6.
        OooO00o.OooOo0(6, OooO00o.OooOO0O(5, OooO00o.OooOO0O(4, OooO00o.OooOO0O(3, OooO00o.OooOO0O(2, OooO00o.OooOO0O(1, build, "name"), "clientLibraryName"), "clientLibraryVersion"), "minClientLibraryVersion"), "maxClientLibraryVersion"));
    }
}

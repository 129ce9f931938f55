/*
 * ObjectEncoder for zzlp values, shared through INSTANCE. Its static block prepares descriptors
 * from the names deviceInfos and errorInfo.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.OooO00o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0o0Oo implements ObjectEncoder {
   public static final o0o0Oo INSTANCE = new o0o0Oo();

   static {
      // Builds the field descriptors; the results are not kept.
      OooO00o.OooOo0(2, OooO00o.OooOO0O(1, FieldDescriptor.builder("deviceInfos"), "errorInfo"));
   }

   @Override
   public final void encode(Object value, Object context) {
      // value must be a zzlp and context an ObjectEncoderContext, or these casts throw
      // ClassCastException.
      zzlp error = (zzlp)value;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      throw null;
   }
}

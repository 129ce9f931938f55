/*
 * ObjectEncoder for zzlw values, shared through the single INSTANCE field. Its static block
 * prepares descriptors from the names result and ok.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.OooO00o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0OOooO0 implements ObjectEncoder {
   public static final o0OOooO0 INSTANCE = new o0OOooO0();

   static {
      // Builds the field descriptors; the results are not kept.
      OooO00o.OooOo0(2, OooO00o.OooOO0O(1, FieldDescriptor.builder("result"), "ok"));
   }

   @Override
   public final void encode(Object value, Object context) {
      // value must be a zzlw and context an ObjectEncoderContext, or these casts throw
      // ClassCastException.
      zzlw result = (zzlw)value;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      throw null;
   }
}

/*
 * ObjectEncoder for zzke values, shared through INSTANCE. Its static block prepares descriptors
 * from the names confidence and languageCode.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.OooO00o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0OoOoOo implements ObjectEncoder {
   public static final o0OoOoOo INSTANCE = new o0OoOoOo();

   static {
      // Builds the field descriptors; the results are not kept.
      OooO00o.OooOo0(2, OooO00o.OooOO0O(1, FieldDescriptor.builder("confidence"), "languageCode"));
   }

   @Override
   public final void encode(Object value, Object context) {
      // value must be a zzke and context an ObjectEncoderContext, or these casts throw
      // ClassCastException.
      zzke language = (zzke)value;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      throw null;
   }
}

/*
 * ObjectEncoder for zzjv values, shared through INSTANCE. Its static block prepares one descriptor
 * named errorCode.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.OooO00o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0oOO implements ObjectEncoder {
   public static final o0oOO INSTANCE = new o0oOO();

   static {
      // Builds the field descriptor; the result is not kept.
      OooO00o.OooOo0(1, FieldDescriptor.builder("errorCode"));
   }

   @Override
   public final void encode(Object value, Object context) {
      // value must be a zzjv and context an ObjectEncoderContext, or these casts throw
      // ClassCastException.
      zzjv errorCode = (zzjv)value;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      throw null;
   }
}

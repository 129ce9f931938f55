/*
 * Adapts a one-value ValueEncoderContext onto one of four ObjectEncoderContext types, chosen by
 * kind. Kinds 0, 1 and 2 pick three fixed casts, and any other number picks the proto context. A
 * caller first runs reset to set the target field and skipDefault, then makes one add call. That
 * call sets encoded and forwards field, value and skipDefault to the cast context. A second add
 * before the next reset throws EncodingException. Booleans travel as the ints 1 and 0.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.OooO00o;
import com.google.android.gms.internal.mlkit_vision_label.o0O0O00_2;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.proto.OooO0O0_2;

import java.io.IOException;

public final class o0OoOo0 implements ValueEncoderContext {
   /**
    * Must be an instance of the type that kind selects, or every add fails its cast.
    */
   public final ObjectEncoderContext objectContext;
   /**
    * Fixed at construction; 0, 1 and 2 name specific contexts, and every other value means the
    * proto one.
    */
   public final int kind;
   /**
    * Set by the first add and cleared by reset; it enforces one value per field.
    */
   public boolean encoded;
   public boolean skipDefault;
   /**
    * Stays null until reset runs, so reset must come before the first add.
    */
   public FieldDescriptor field;

   /**
    * Starts with encoded and skipDefault false and with no field set.
    */
   public o0OoOo0(ObjectEncoderContext objectContext, int kind) {
      this.kind = kind;
      this.encoded = false;
      this.skipDefault = false;
      this.objectContext = objectContext;
   }

   /**
    * Used by the default kind. The three checks below behave the same and differ only in which
    * kind calls them.
    */
   public final void checkNotEncodedProto() {
      if (this.encoded) {
         throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
      }

      this.encoded = true;
   }

   /**
    * Clears encoded so this object can be reused for the next field, and stores field and
    * skipDefault for the add that follows.
    */
   public final void reset(FieldDescriptor field, boolean skipDefault) {
      // Every kind resets the same state.
      switch (this.kind) {
         case 0:
            this.encoded = false;
            this.field = field;
            this.skipDefault = skipDefault;
            return;
         case 1:
            this.encoded = false;
            this.field = field;
            this.skipDefault = skipDefault;
            return;
         default:
            this.encoded = false;
            this.field = field;
            this.skipDefault = skipDefault;
            return;
      }
   }

   public final void checkNotEncodedCommon() {
      if (this.encoded) {
         throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
      }

      this.encoded = true;
   }

   public final void checkNotEncodedVisionCommon() {
      if (this.encoded) {
         throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
      }

      this.encoded = true;
   }

   public final void checkNotEncodedVisionLabel() {
      if (this.encoded) {
         throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
      }

      this.encoded = true;
   }

   @Override
   public final ValueEncoderContext add(double value) throws IOException {
      // The guard runs before the write, so a rejected second value writes nothing. If the
      // forwarded write throws IOException, encoded is already true, so another add needs a reset
      // first.
      switch (this.kind) {
         case 0:
            this.checkNotEncodedCommon();
            ((o000oOoO_2)this.objectContext).OooO00o(this.field, value, this.skipDefault);
            return this;
         case 1:
            this.checkNotEncodedVisionCommon();
            ((OooO00o)this.objectContext).OooO00o(this.field, value, this.skipDefault);
            return this;
         case 2:
            this.checkNotEncodedVisionLabel();
            ((o0O0O00_2)this.objectContext).OooO00o(this.field, value, this.skipDefault);
            return this;
         default:
            // Any kind other than 0, 1 or 2 lands here, for example 3 or -1.
            this.checkNotEncodedProto();
            ((OooO0O0_2)this.objectContext).OooO00o(this.field, value, this.skipDefault);
            return this;
      }
   }

   @Override
   public final ValueEncoderContext add(float value) throws IOException {
      switch (this.kind) {
         case 0:
            this.checkNotEncodedCommon();
            ((o000oOoO_2)this.objectContext).OooO0O0(this.field, value, this.skipDefault);
            return this;
         case 1:
            this.checkNotEncodedVisionCommon();
            ((OooO00o)this.objectContext).OooO0O0(this.field, value, this.skipDefault);
            return this;
         case 2:
            this.checkNotEncodedVisionLabel();
            ((o0O0O00_2)this.objectContext).OooO0O0(this.field, value, this.skipDefault);
            return this;
         default:
            this.checkNotEncodedProto();
            ((OooO0O0_2)this.objectContext).OooO0O0(this.field, value, this.skipDefault);
            return this;
      }
   }

   @Override
   public final ValueEncoderContext add(int value) throws IOException {
      switch (this.kind) {
         case 0:
            this.checkNotEncodedCommon();
            ((o000oOoO_2)this.objectContext).OooO0Oo(this.field, value, this.skipDefault);
            return this;
         case 1:
            this.checkNotEncodedVisionCommon();
            ((OooO00o)this.objectContext).OooO0Oo(this.field, value, this.skipDefault);
            return this;
         case 2:
            this.checkNotEncodedVisionLabel();
            ((o0O0O00_2)this.objectContext).OooO0Oo(this.field, value, this.skipDefault);
            return this;
         // For ints the proto context uses OooO0OO while the other three use OooO0Oo, so method
         // names do not line up across contexts.
         default:
            this.checkNotEncodedProto();
            ((OooO0O0_2)this.objectContext).OooO0OO(this.field, value, this.skipDefault);
            return this;
      }
   }

   @Override
   public final ValueEncoderContext add(long value) throws IOException {
      switch (this.kind) {
         case 0:
            this.checkNotEncodedCommon();
            ((o000oOoO_2)this.objectContext).OooO0o0(this.field, value, this.skipDefault);
            return this;
         case 1:
            this.checkNotEncodedVisionCommon();
            ((OooO00o)this.objectContext).OooO0o0(this.field, value, this.skipDefault);
            return this;
         case 2:
            this.checkNotEncodedVisionLabel();
            ((o0O0O00_2)this.objectContext).OooO0o0(this.field, value, this.skipDefault);
            return this;
         // For longs the proto context uses OooO0Oo, the name the other contexts use for ints.
         default:
            this.checkNotEncodedProto();
            ((OooO0O0_2)this.objectContext).OooO0Oo(this.field, value, this.skipDefault);
            return this;
      }
   }

   @Override
   public final ValueEncoderContext add(String value) throws IOException {
      switch (this.kind) {
         case 0:
            this.checkNotEncodedCommon();
            ((o000oOoO_2)this.objectContext).OooO0OO(this.field, value, this.skipDefault);
            return this;
         case 1:
            this.checkNotEncodedVisionCommon();
            ((OooO00o)this.objectContext).OooO0OO(this.field, value, this.skipDefault);
            return this;
         case 2:
            this.checkNotEncodedVisionLabel();
            ((o0O0O00_2)this.objectContext).OooO0OO(this.field, value, this.skipDefault);
            return this;
         // Strings go to OooO0o0 on the proto context and to OooO0OO on the other three.
         default:
            this.checkNotEncodedProto();
            ((OooO0O0_2)this.objectContext).OooO0o0(this.field, value, this.skipDefault);
            return this;
      }
   }

   /**
    * true becomes 1 and false becomes 0, which then take the same methods as add(int). A boolean
    * field and an int field with those values therefore encode alike.
    */
   @Override
   public final ValueEncoderContext add(boolean value) throws IOException {
      switch (this.kind) {
         case 0:
            this.checkNotEncodedCommon();
            ((o000oOoO_2)this.objectContext).OooO0Oo(this.field, value ? 1 : 0, this.skipDefault);
            return this;
         case 1:
            this.checkNotEncodedVisionCommon();
            ((OooO00o)this.objectContext).OooO0Oo(this.field, value ? 1 : 0, this.skipDefault);
            return this;
         case 2:
            this.checkNotEncodedVisionLabel();
            ((o0O0O00_2)this.objectContext).OooO0Oo(this.field, value ? 1 : 0, this.skipDefault);
            return this;
         default:
            this.checkNotEncodedProto();
            ((OooO0O0_2)this.objectContext).OooO0OO(this.field, value ? 1 : 0, this.skipDefault);
            return this;
      }
   }

   @Override
   public final ValueEncoderContext add(byte[] value) throws IOException {
      switch (this.kind) {
         case 0:
            this.checkNotEncodedCommon();
            ((o000oOoO_2)this.objectContext).OooO0OO(this.field, value, this.skipDefault);
            return this;
         case 1:
            this.checkNotEncodedVisionCommon();
            ((OooO00o)this.objectContext).OooO0OO(this.field, value, this.skipDefault);
            return this;
         case 2:
            this.checkNotEncodedVisionLabel();
            ((o0O0O00_2)this.objectContext).OooO0OO(this.field, value, this.skipDefault);
            return this;
         // Byte arrays share their method name with strings on each context and are told apart
         // only by the overload's parameter type.
         default:
            this.checkNotEncodedProto();
            ((OooO0O0_2)this.objectContext).OooO0o0(this.field, value, this.skipDefault);
            return this;
      }
   }
}

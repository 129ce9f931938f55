package com.google.android.gms.common.internal;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class OooO00o extends zag {
   // 0: the target is an Activity, any other value: the target is a Fragment
   public final int OooO0o0;
   public final Intent OooO0o;
   public final Object OooO0oo;
   public final int OooO0oO;

   /**
    * The target is cast by kind in zaa, so it must be an Activity when kind is 0 and a Fragment
    * otherwise, or zaa throws ClassCastException.
    */
   public OooO00o(Intent intent, Object target, int requestCode, int kind) {
      super();
      this.OooO0o0 = kind;
      this.OooO0o = intent;
      this.OooO0oo = target;
      this.OooO0oO = requestCode;
   }

   @Override
   public final void zaa() {
      // A null intent makes zaa do nothing for either kind.
      switch(this.OooO0o0) {
      case 0:
         if(this.OooO0o != null) {
            ((Activity)this.OooO0oo).startActivityForResult(this.OooO0o, this.OooO0oO);
         }

         return;
      default:
         if(this.OooO0o != null) {
            ((Fragment)this.OooO0oo).startActivityForResult(this.OooO0o, this.OooO0oO);
         }

      }
   }
}

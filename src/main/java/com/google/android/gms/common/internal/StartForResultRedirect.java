/*
 * Launches the stored intent for a result from the host it was given. With kind 0 the target is
 * cast to an Activity, and with any other kind to a Fragment. The request code is passed through
 * so the host's result callback can match it.
 */
package com.google.android.gms.common.internal;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class StartForResultRedirect extends zag {
   // 0: the target is an Activity, any other value: the target is a Fragment
   public final int kind;
   public final Intent intent;
   public final Object target;
   public final int requestCode;

   public StartForResultRedirect(Intent intent, Object target, int requestCode, int kind) {
      super();
      this.kind = kind;
      this.intent = intent;
      this.target = target;
      this.requestCode = requestCode;
   }

   @Override
   public final void zaa() {
      switch(this.kind) {
      case 0:
         // A null intent starts nothing in either branch.
         if(this.intent != null) {
            ((Activity)this.target).startActivityForResult(this.intent, this.requestCode);
         }

         return;
      default:
         if(this.intent != null) {
            ((Fragment)this.target).startActivityForResult(this.intent, this.requestCode);
         }

      }
   }
}

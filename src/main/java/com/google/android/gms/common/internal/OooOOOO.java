/*
 * Handles messages for a BaseGmsClient on the given looper, turning them into connection-failure
 * reports, suspension callbacks or delivery of a zzc payload. A message is disposed of instead of
 * being run when its arg1 differs from the client's zzd counter or its code isn't accepted in the
 * client's current state. Disposal always calls zzc() and then zzg() on the payload.
 */
package com.google.android.gms.common.internal;

import app.plant.callback.TextHelpers;

import android.app.PendingIntent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public final class OooOOOO extends com.google.android.gms.internal.common.zzi {
   public final BaseGmsClient OooO00o;

   public OooOOOO(BaseGmsClient client, Looper looper) {
      super(looper);
      this.OooO00o = client;
   }

   @Override
   public final void handleMessage(Message message) {
      // Messages belonging to an outdated connection attempt are only cleaned up.
      if(this.OooO00o.zzd.get() != message.arg1) {
         switch(message.what) {
         case 1:
         case 2:
         case 7:
            ((zzc)message.obj).zzc();
            ((zzc)message.obj).zzg();
         // Codes 1, 2 and 7 fall through to here after cleanup; the other codes return without
         // touching obj.
         case 3:
         case 4:
         case 5:
         case 6:
         default:
            return;
         }
      } else if(message.what != 1 && message.what != 7 && (message.what != 4 || this.OooO00o.enableLocalFallback()) && message.what != 5 || this.OooO00o.isConnecting()) {
         // Reached when the client is connecting, or when the code is anything but 1, 5 and 7,
         // with 4 also needing enableLocalFallback() to be true; for example, code 4 while not
         // connecting and with fallback off goes to the cleanup branch.
         int what = message.what;
         if(what != 4) {
            if(what != 5) {
               PendingIntent pendingIntent = null;
               // For code 3, arg2 is the status, and obj becomes the resolution only if it is a
               // PendingIntent; otherwise the resolution is null.
               if(what == 3) {
                  Object obj = message.obj;
                  if(obj instanceof PendingIntent) {
                     pendingIntent = (PendingIntent)obj;
                  }

                  ConnectionResult result = new ConnectionResult(message.arg2, pendingIntent);
                  // The binding report goes to zzc before the client's own failure hook runs.
                  this.OooO00o.zzc.onReportServiceBinding(result);
                  this.OooO00o.onConnectionFailed(result);
               } else if(what == 6) {
                  // For code 6, the state is set through zzi with 5 before both listeners hear the
                  // suspension with reason arg2, and zzn with 5 and 1 runs last.
                  BaseGmsClient.zzi(this.OooO00o, 5, null);
                  if(BaseGmsClient.zzb(this.OooO00o) != null) {
                     BaseGmsClient.zzb(this.OooO00o).onConnectionSuspended(message.arg2);
                  }

                  this.OooO00o.onConnectionSuspended(message.arg2);
                  BaseGmsClient.zzn(this.OooO00o, 5, 1, null);
               } else {
                  knownMessage: {
                     if(message.what == 2) {
                        BaseGmsClient client = this.OooO00o;
                        // A code 2 message that arrives after disconnection is released rather
                        // than delivered.
                        if(!client.isConnected()) {
                           ((zzc)message.obj).zzc();
                           ((zzc)message.obj).zzg();
                           return;
                        }
                     }

                     what = message.what;
                     if(what == 2 || what == 1 || what == 7) {
                        break knownMessage;
                     }

                     // Any other code logs a wtf with a stack trace and leaves obj untouched.
                     Log.wtf("GmsClient", TextHelpers.concatWithInt("Don\'t know how to handle message: ", message.what), new Exception());
                     return;
                  }

                  ((zzc)message.obj).zze();
               }
            } else {
               ConnectionResult result;
               // Code 5 reports the result held in zza, or a new result with status 8 when none is
               // stored.
               if(BaseGmsClient.zza(this.OooO00o) != null) {
                  result = BaseGmsClient.zza(this.OooO00o);
               } else {
                  result = new ConnectionResult(8);
               }

               this.OooO00o.zzc.onReportServiceBinding(result);
               this.OooO00o.onConnectionFailed(result);
            }
         } else {
            // Code 4 first records arg2 as a ConnectionResult through zzg; when zzo is true and
            // zzm is false, it only calls zzi with 3 and reports no failure.
            BaseGmsClient.zzg(this.OooO00o, new ConnectionResult(message.arg2));
            if(BaseGmsClient.zzo(this.OooO00o) && !BaseGmsClient.zzm(this.OooO00o)) {
               BaseGmsClient.zzi(this.OooO00o, 3, null);
               return;
            }

            ConnectionResult result;
            if(BaseGmsClient.zza(this.OooO00o) != null) {
               result = BaseGmsClient.zza(this.OooO00o);
            } else {
               result = new ConnectionResult(8);
            }

            this.OooO00o.zzc.onReportServiceBinding(result);
            this.OooO00o.onConnectionFailed(result);
            return;
         }
      } else {
         ((zzc)message.obj).zzc();
         ((zzc)message.obj).zzg();
      }

   }
}

/*
 * Dispatches looper messages to one of three targets, chosen by the kind value. For a task
 * service, it checks that the sender's uid belongs to com.google.android.gms, then starts a task,
 * logs a stop request or re-initializes tasks. For messaging, it queues registration intents and
 * rebroadcasts other intents to its own package unless zzd claims them. Any other kind hands the
 * message to zzaf.zze.
 */
package com.google.android.gms.gcm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import com.google.android.gms.common.util.UidVerifier;
import com.google.android.gms.iid.zzaf;
import com.google.android.gms.internal.gcm.zzj;

import java.util.ArrayList;

public final class OooO00o extends zzj {
   // 0: GcmTaskService, 1: GoogleCloudMessaging, any other value: zzaf
   public final int OooO00o;
   /**
    * Cast according to OooO00o, so a kind that doesn't match the target's type fails with
    * ClassCastException.
    */
   public final Object OooO0O0;

   public OooO00o(Object target, Looper looper, int kind) {
      super(looper);
      this.OooO00o = kind;
      this.OooO0O0 = target;
   }

   @Override
   public final void handleMessage(Message message) {
      switch(this.OooO00o) {
      case 0:
         GcmTaskService service = (GcmTaskService)this.OooO0O0;
         if(UidVerifier.uidHasPackageName(service, message.sendingUid, "com.google.android.gms")) {
            switch(message.what) {
            case 1:
               Bundle data = message.getData();
               // A task starts only when data is non-empty and a replyTo messenger exists;
               // otherwise the message is silently dropped.
               if(!data.isEmpty()) {
                  Messenger replyTo = message.replyTo;
                  if(replyTo != null) {
                     String tag = data.getString("tag");
                     ArrayList triggeredUris = data.getParcelableArrayList("triggered_uris");
                     // A missing max_exec_duration defaults to 180.
                     long maxExecDuration = data.getLong("max_exec_duration", 180L);
                     // A new OooO0O0_2 is submitted only when zzd(service, tag) returns false.
                     if(!GcmTaskService.zzd(service, tag)) {
                        Bundle extras = data.getBundle("extras");
                        GcmTaskService.zzd(service, new OooO0O0_2(service, tag, replyTo, extras, maxExecDuration, triggeredUris));
                     }
                  }
               }
               break;
            case 2:
               if(Log.isLoggable("GcmTaskService", 3)) {
                  String text = String.valueOf(message);
                  // 45 is the prefix's exact length, so the builder never has to grow.
                  StringBuilder builder = new StringBuilder(text.length() + 45);
                  builder.append("ignoring unimplemented stop message for now: ");
                  builder.append(text);
                  Log.d("GcmTaskService", builder.toString());
               }
               break;
            case 4:
               service.onInitializeTasks();
               break;
            default:
               String text = String.valueOf(message);
               // 31 likewise equals the length of "Unrecognized message received: ".
               int capacity = text.length() + 31;
               StringBuilder builder = new StringBuilder(capacity);
               builder.append("Unrecognized message received: ");
               builder.append(text);
               Log.e("GcmTaskService", builder.toString());
            }
         } else {
            Log.e("GcmTaskService", "unable to verify presence of Google Play Services");
         }

         return;
      case 1:
         if(message == null || !(message.obj instanceof Intent)) {
            Log.w("GCM", "Dropping invalid message");
            return;
         }

         Intent intent = (Intent)message.obj;
         // Registration intents go onto the collection from zzd instead of being broadcast.
         if("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
            GoogleCloudMessaging.zzd((GoogleCloudMessaging)this.OooO0O0).add(intent);
            return;
         }

         if(!GoogleCloudMessaging.zzd((GoogleCloudMessaging)this.OooO0O0, intent)) {
            // Restricting the intent to this app's package keeps the rebroadcast from reaching
            // other apps.
            intent.setPackage(GoogleCloudMessaging.zze((GoogleCloudMessaging)this.OooO0O0).getPackageName());
            GoogleCloudMessaging.zze((GoogleCloudMessaging)this.OooO0O0).sendBroadcast(intent);
            return;
         }
         break;
      default:
         ((zzaf)this.OooO0O0).zze(message);
      }

   }
}

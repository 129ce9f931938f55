/*
 * Immutable holder for remote-model logging options, as its toString label shows, that implements
 * zzms through seven accessors. The constructor stores each argument once, and equals, hashCode
 * and toString then read only these final fields. equals accepts any zzms, not only this class. It
 * compares through the other object's accessors, so a different implementation holding the same
 * values is equal. hashCode mixes the same seven values in the same order, which keeps it
 * consistent with equals.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.mlkit.common.sdkinternal.ModelType;

public final class o0OOO00 extends zzms {
   public final zziy errorCode;
   public final zzje downloadStatus;
   public final int failureStatusCode;
   public final ModelType modelType;
   public final String tfliteSchemaVersion;
   public final boolean shouldLogRoughDownloadTime;
   public final boolean shouldLogExactDownloadTime;

   /**
    * The argument order differs from the accessor letters: rough time comes before exact time
    * here, while zzg returns rough and zzf returns exact. No argument is checked here, so callers
    * must pass non-null errorCode, tfliteSchemaVersion, modelType and downloadStatus, which equals
    * and hashCode dereference.
    */
   public o0OOO00(zziy errorCode, String tfliteSchemaVersion, boolean shouldLogRoughDownloadTime, boolean shouldLogExactDownloadTime, ModelType modelType, zzje downloadStatus, int failureStatusCode) {
      this.errorCode = errorCode;
      this.tfliteSchemaVersion = tfliteSchemaVersion;
      this.shouldLogRoughDownloadTime = shouldLogRoughDownloadTime;
      this.shouldLogExactDownloadTime = shouldLogExactDownloadTime;
      this.modelType = modelType;
      this.downloadStatus = downloadStatus;
      this.failureStatusCode = failureStatusCode;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else {
         if (obj instanceof zzms) {
            zzms other = (zzms)obj;
            zziy ownErrorCode = this.errorCode;
            zziy otherErrorCode = other.zzc();
            // Pairs each field with the accessor the other object exposes for it. The two flags
            // cross over, rough against zzg and exact against zzf, matching the accessors below.
            if (ownErrorCode.equals(otherErrorCode) && this.tfliteSchemaVersion.equals(other.zze()) && this.shouldLogRoughDownloadTime == other.zzg() && this.shouldLogExactDownloadTime == other.zzf() && this.modelType.equals(other.zzb()) && this.downloadStatus.equals(other.zzd()) && this.failureStatusCode == other.zza()) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Each step multiplies the running value by 1000003 and XORs in the next field, in the same
      // order as equals. Flags contribute 1231 for true and 1237 for false, the values
      // Boolean.hashCode uses. For example, an errorCode hash of 0 becomes 0 ^ 1000003 = 1000003
      // before its first multiply. Two instances that differ only in one flag differ by 1231
      // versus 1237 at that step, and the later multiplications spread that difference.
      return (
               ((
                           ((
                                          ((
                                                         ((
                                                                        this.errorCode.hashCode()
                                                                              ^ 1000003)
                                                                  * 1000003
                                                               ^ this.tfliteSchemaVersion.hashCode())
                                                      * 1000003
                                                   ^ (this.shouldLogRoughDownloadTime ? 1231 : 1237))
                                          * 1000003
                                       ^ (this.shouldLogExactDownloadTime ? 1231 : 1237))
                               * 1000003
                            ^ this.modelType.hashCode())
                     * 1000003
                  ^ this.downloadStatus.hashCode())
         * 1000003
      ^ this.failureStatusCode)));
   }

   @Override
   public final String toString() {
      // Only the three object fields are converted with an explicit toString call. Concatenation
      // prints the others, so a null tfliteSchemaVersion shows as the text null.
      String errorCode = this.errorCode.toString();
      String modelType = this.modelType.toString();
      String downloadStatus = this.downloadStatus.toString();
      return "RemoteModelLoggingOptions{errorCode="
         + errorCode
         + ", tfliteSchemaVersion="
         + this.tfliteSchemaVersion
         + ", shouldLogRoughDownloadTime="
         + this.shouldLogRoughDownloadTime
         + ", shouldLogExactDownloadTime="
         + this.shouldLogExactDownloadTime
         + ", modelType="
         + modelType
         + ", downloadStatus="
         + downloadStatus
         + ", failureStatusCode="
         + this.failureStatusCode
         + "}";
   }

   @Override
   public final int zza() {
      return this.failureStatusCode;
   }

   @Override
   public final ModelType zzb() {
      return this.modelType;
   }

   @Override
   public final zziy zzc() {
      return this.errorCode;
   }

   @Override
   public final zzje zzd() {
      return this.downloadStatus;
   }

   @Override
   public final String zze() {
      return this.tfliteSchemaVersion;
   }

   /**
    * zzf returns the exact-time flag and zzg the rough one, the reverse of their order in the
    * constructor.
    */
   @Override
   public final boolean zzf() {
      return this.shouldLogExactDownloadTime;
   }

   @Override
   public final boolean zzg() {
      return this.shouldLogRoughDownloadTime;
   }
}

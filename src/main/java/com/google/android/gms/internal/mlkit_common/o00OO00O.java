/*
 * Serializes one zzjc event into an ObjectEncoderContext by writing 76 named, numbered fields in a
 * fixed order. The descriptors are static constants built once when the class loads, each pairing
 * a field name with a number through OooO00o.OooOO0o. encode walks the descriptors in the same
 * order they are declared. Only six fields take values from the event's getters, and every other
 * field is passed null. The class keeps no per-call state, so the shared instance can encode any
 * number of events.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * The encode signature takes both arguments as Object, so their real types are checked only by the
 * casts at the top of encode.
 */
public final class o00OO00O implements ObjectEncoder {
    /**
     * Single shared instance; every field is static final and encode reads nothing else from this
     * object, so one instance can be reused for every event.
     */
    public static final o00OO00O OooO00o_2 = new o00OO00O();
    /**
     * Field numbers are not in ascending order: systemInfo is 1 and eventName is 2, then
     * isThickClient jumps to 37 and clientType to 61 before modelDownloadLogEvent returns to 3.
     * encode follows declaration order, not number order, so a new field's place in encode and its
     * number are chosen separately.
     */
    public static final FieldDescriptor OooO0O0 = OooO00o.OooOO0o(1, FieldDescriptor.builder("systemInfo"));
    public static final FieldDescriptor OooO0OO = OooO00o.OooOO0o(2, FieldDescriptor.builder("eventName"));
    /**
     * isThickClient and clientType are declared here, but encode always passes null for both.
     */
    public static final FieldDescriptor OooO0Oo = OooO00o.OooOO0o(37, FieldDescriptor.builder("isThickClient"));
    public static final FieldDescriptor OooO0o0 = OooO00o.OooOO0o(61, FieldDescriptor.builder("clientType"));
    /**
     * modelDownloadLogEvent (3) is one of the six fields that encode fills from the event, in its
     * case from zze.
     */
    public static final FieldDescriptor OooO0o = OooO00o.OooOO0o(3, FieldDescriptor.builder("modelDownloadLogEvent"));
    public static final FieldDescriptor OooO0oO = OooO00o.OooOO0o(20, FieldDescriptor.builder("customModelLoadLogEvent"));
    public static final FieldDescriptor OooO0oo = OooO00o.OooOO0o(4, FieldDescriptor.builder("customModelInferenceLogEvent"));
    public static final FieldDescriptor OooO = OooO00o.OooOO0o(29, FieldDescriptor.builder("customModelCreateLogEvent"));
    public static final FieldDescriptor OooOO0 = OooO00o.OooOO0o(5, FieldDescriptor.builder("onDeviceFaceDetectionLogEvent"));
    public static final FieldDescriptor OooOO0O = OooO00o.OooOO0o(59, FieldDescriptor.builder("onDeviceFaceLoadLogEvent"));
    public static final FieldDescriptor OooOO0o = OooO00o.OooOO0o(6, FieldDescriptor.builder("onDeviceTextDetectionLogEvent"));
    public static final FieldDescriptor OooOOO0 = OooO00o.OooOO0o(79, FieldDescriptor.builder("onDeviceTextDetectionLoadLogEvent"));
    public static final FieldDescriptor OooOOO = OooO00o.OooOO0o(7, FieldDescriptor.builder("onDeviceBarcodeDetectionLogEvent"));
    public static final FieldDescriptor OooOOOO = OooO00o.OooOO0o(58, FieldDescriptor.builder("onDeviceBarcodeLoadLogEvent"));
    public static final FieldDescriptor OooOOOo = OooO00o.OooOO0o(48, FieldDescriptor.builder("onDeviceImageLabelCreateLogEvent"));
    public static final FieldDescriptor OooOOo0 = OooO00o.OooOO0o(49, FieldDescriptor.builder("onDeviceImageLabelLoadLogEvent"));
    public static final FieldDescriptor OooOOo = OooO00o.OooOO0o(18, FieldDescriptor.builder("onDeviceImageLabelDetectionLogEvent"));
    public static final FieldDescriptor OooOOoo = OooO00o.OooOO0o(26, FieldDescriptor.builder("onDeviceObjectCreateLogEvent"));
    public static final FieldDescriptor OooOo00 = OooO00o.OooOO0o(27, FieldDescriptor.builder("onDeviceObjectLoadLogEvent"));
    public static final FieldDescriptor OooOo0 = OooO00o.OooOO0o(28, FieldDescriptor.builder("onDeviceObjectInferenceLogEvent"));
    public static final FieldDescriptor OooOo0O = OooO00o.OooOO0o(44, FieldDescriptor.builder("onDevicePoseDetectionLogEvent"));
    public static final FieldDescriptor OooOo0o = OooO00o.OooOO0o(45, FieldDescriptor.builder("onDeviceSegmentationLogEvent"));
    public static final FieldDescriptor OooOo = OooO00o.OooOO0o(19, FieldDescriptor.builder("onDeviceSmartReplyLogEvent"));
    public static final FieldDescriptor OooOoO0 = OooO00o.OooOO0o(21, FieldDescriptor.builder("onDeviceLanguageIdentificationLogEvent"));
    public static final FieldDescriptor OooOoO = OooO00o.OooOO0o(22, FieldDescriptor.builder("onDeviceTranslationLogEvent"));
    public static final FieldDescriptor OooOoOO = OooO00o.OooOO0o(8, FieldDescriptor.builder("cloudFaceDetectionLogEvent"));
    public static final FieldDescriptor OooOoo0 = OooO00o.OooOO0o(9, FieldDescriptor.builder("cloudCropHintDetectionLogEvent"));
    public static final FieldDescriptor OooOoo = OooO00o.OooOO0o(10, FieldDescriptor.builder("cloudDocumentTextDetectionLogEvent"));
    public static final FieldDescriptor OooOooO = OooO00o.OooOO0o(11, FieldDescriptor.builder("cloudImagePropertiesDetectionLogEvent"));
    public static final FieldDescriptor OooOooo = OooO00o.OooOO0o(12, FieldDescriptor.builder("cloudImageLabelDetectionLogEvent"));
    public static final FieldDescriptor Oooo000 = OooO00o.OooOO0o(13, FieldDescriptor.builder("cloudLandmarkDetectionLogEvent"));
    public static final FieldDescriptor Oooo00O = OooO00o.OooOO0o(14, FieldDescriptor.builder("cloudLogoDetectionLogEvent"));
    public static final FieldDescriptor Oooo00o = OooO00o.OooOO0o(15, FieldDescriptor.builder("cloudSafeSearchDetectionLogEvent"));
    public static final FieldDescriptor Oooo0 = OooO00o.OooOO0o(16, FieldDescriptor.builder("cloudTextDetectionLogEvent"));
    public static final FieldDescriptor Oooo0O0 = OooO00o.OooOO0o(17, FieldDescriptor.builder("cloudWebSearchDetectionLogEvent"));
    public static final FieldDescriptor Oooo0OO = OooO00o.OooOO0o(23, FieldDescriptor.builder("automlImageLabelingCreateLogEvent"));
    public static final FieldDescriptor Oooo0o0 = OooO00o.OooOO0o(24, FieldDescriptor.builder("automlImageLabelingLoadLogEvent"));
    public static final FieldDescriptor Oooo0o = OooO00o.OooOO0o(25, FieldDescriptor.builder("automlImageLabelingInferenceLogEvent"));
    /**
     * isModelDownloadedLogEvent (39) and deleteModelLogEvent (40) are filled from the event. Apart
     * from modelDownloadLogEvent and leakedHandleEvent, they are the only event-type fields that
     * receive data.
     */
    public static final FieldDescriptor Oooo0oO = OooO00o.OooOO0o(39, FieldDescriptor.builder("isModelDownloadedLogEvent"));
    public static final FieldDescriptor Oooo0oo = OooO00o.OooOO0o(40, FieldDescriptor.builder("deleteModelLogEvent"));
    public static final FieldDescriptor Oooo = OooO00o.OooOO0o(30, FieldDescriptor.builder("aggregatedAutomlImageLabelingInferenceLogEvent"));
    public static final FieldDescriptor OoooO00 = OooO00o.OooOO0o(31, FieldDescriptor.builder("aggregatedCustomModelInferenceLogEvent"));
    public static final FieldDescriptor OoooO0 = OooO00o.OooOO0o(32, FieldDescriptor.builder("aggregatedOnDeviceFaceDetectionLogEvent"));
    public static final FieldDescriptor OoooO0O = OooO00o.OooOO0o(33, FieldDescriptor.builder("aggregatedOnDeviceBarcodeDetectionLogEvent"));
    public static final FieldDescriptor OoooO = OooO00o.OooOO0o(34, FieldDescriptor.builder("aggregatedOnDeviceImageLabelDetectionLogEvent"));
    public static final FieldDescriptor OoooOO0 = OooO00o.OooOO0o(35, FieldDescriptor.builder("aggregatedOnDeviceObjectInferenceLogEvent"));
    public static final FieldDescriptor o000oOoO = OooO00o.OooOO0o(36, FieldDescriptor.builder("aggregatedOnDeviceTextDetectionLogEvent"));
    public static final FieldDescriptor OoooOOO = OooO00o.OooOO0o(46, FieldDescriptor.builder("aggregatedOnDevicePoseDetectionLogEvent"));
    public static final FieldDescriptor OoooOOo = OooO00o.OooOO0o(47, FieldDescriptor.builder("aggregatedOnDeviceSegmentationLogEvent"));
    /**
     * pipelineAccelerationInferenceEvents is number 69, although it is declared among the
     * aggregated fields numbered 30 to 47. Across all 76 descriptors no two share a number, and
     * the values run from 1 up to 79.
     */
    public static final FieldDescriptor OoooOo0 = OooO00o.OooOO0o(69, FieldDescriptor.builder("pipelineAccelerationInferenceEvents"));
    public static final FieldDescriptor OoooOoO = OooO00o.OooOO0o(42, FieldDescriptor.builder("remoteConfigLogEvent"));
    public static final FieldDescriptor OoooOoo = OooO00o.OooOO0o(50, FieldDescriptor.builder("inputImageConstructionLogEvent"));
    /**
     * leakedHandleEvent, number 51, is filled from zzc in encode; the descriptors declared after
     * it are all written as null.
     */
    public static final FieldDescriptor Ooooo00 = OooO00o.OooOO0o(51, FieldDescriptor.builder("leakedHandleEvent"));
    public static final FieldDescriptor Ooooo0o = OooO00o.OooOO0o(52, FieldDescriptor.builder("cameraSourceLogEvent"));
    public static final FieldDescriptor OooooO0 = OooO00o.OooOO0o(53, FieldDescriptor.builder("imageLabelOptionalModuleLogEvent"));
    public static final FieldDescriptor OooooOO = OooO00o.OooOO0o(54, FieldDescriptor.builder("languageIdentificationOptionalModuleLogEvent"));
    public static final FieldDescriptor OooooOo = OooO00o.OooOO0o(60, FieldDescriptor.builder("faceDetectionOptionalModuleLogEvent"));
    public static final FieldDescriptor Oooooo0 = OooO00o.OooOO0o(55, FieldDescriptor.builder("nlClassifierOptionalModuleLogEvent"));
    public static final FieldDescriptor Oooooo = OooO00o.OooOO0o(56, FieldDescriptor.builder("nlClassifierClientLibraryLogEvent"));
    public static final FieldDescriptor OoooooO = OooO00o.OooOO0o(57, FieldDescriptor.builder("accelerationAllowlistLogEvent"));
    public static final FieldDescriptor Ooooooo = OooO00o.OooOO0o(62, FieldDescriptor.builder("toxicityDetectionCreateEvent"));
    public static final FieldDescriptor o0OoOo0 = OooO00o.OooOO0o(63, FieldDescriptor.builder("toxicityDetectionLoadEvent"));
    public static final FieldDescriptor ooOO = OooO00o.OooOO0o(64, FieldDescriptor.builder("toxicityDetectionInferenceEvent"));
    public static final FieldDescriptor o00O0O = OooO00o.OooOO0o(65, FieldDescriptor.builder("barcodeDetectionOptionalModuleLogEvent"));
    public static final FieldDescriptor o00Oo0 = OooO00o.OooOO0o(66, FieldDescriptor.builder("customImageLabelOptionalModuleLogEvent"));
    public static final FieldDescriptor o00Ooo = OooO00o.OooOO0o(67, FieldDescriptor.builder("codeScannerScanApiEvent"));
    public static final FieldDescriptor o00o0O = OooO00o.OooOO0o(68, FieldDescriptor.builder("codeScannerOptionalModuleEvent"));
    public static final FieldDescriptor o00ooo = OooO00o.OooOO0o(70, FieldDescriptor.builder("onDeviceExplicitContentCreateLogEvent"));
    public static final FieldDescriptor oo000o = OooO00o.OooOO0o(71, FieldDescriptor.builder("onDeviceExplicitContentLoadLogEvent"));
    public static final FieldDescriptor o00oO0o = OooO00o.OooOO0o(72, FieldDescriptor.builder("onDeviceExplicitContentInferenceLogEvent"));
    public static final FieldDescriptor o00oO0O = OooO00o.OooOO0o(73, FieldDescriptor.builder("aggregatedOnDeviceExplicitContentLogEvent"));
    public static final FieldDescriptor o0ooOO0 = OooO00o.OooOO0o(74, FieldDescriptor.builder("onDeviceSelfieFaceCreateLogEvent"));
    public static final FieldDescriptor o0ooOOo = OooO00o.OooOO0o(75, FieldDescriptor.builder("onDeviceSelfieFaceLoadLogEvent"));
    public static final FieldDescriptor o0ooOoO = OooO00o.OooOO0o(76, FieldDescriptor.builder("onDeviceSelfieFaceLogEvent"));
    public static final FieldDescriptor o0OOO0o = OooO00o.OooOO0o(77, FieldDescriptor.builder("aggregatedOnDeviceSelfieFaceLogEvent"));
    /**
     * smartReplyOptionalModuleLogEvent (78) is the last one declared and the last one written. The
     * highest number, 79, belongs to onDeviceTextDetectionLoadLogEvent, which is declared much
     * earlier.
     */
    public static final FieldDescriptor o0Oo0oo = OooO00o.OooOO0o(78, FieldDescriptor.builder("smartReplyOptionalModuleLogEvent"));

    /**
     * encode writes every descriptor exactly once, in declaration order, so each call passes all
     * 76 fields to the context whether or not the event supplies data for them. How a null value
     * is represented in the output is left to the context implementation.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Casting first means a value of another type throws ClassCastException before anything is
        // written to the context.
        zzjc mlKitLogEvent = (zzjc) obj;
        // The second cast works the same way: a context of another type fails here, also before
        // any field is written.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The first two fields, systemInfo (1) and eventName (2), come from zzf and zzd. An
        // IOException thrown by any add propagates out of encode, and the fields after it are not
        // written.
        objectEncoderContext.add(OooO0O0, mlKitLogEvent.zzf());
        objectEncoderContext.add(OooO0OO, mlKitLogEvent.zzd());
        // The (Object) cast sends the null to the add overload that takes an Object; every
        // null-valued line below uses the same form.
        objectEncoderContext.add(OooO0Oo, (Object) null);
        objectEncoderContext.add(OooO0o0, (Object) null);
        // modelDownloadLogEvent (3) is taken from zze. It is the only field with event data
        // between the two header fields and number 39.
        objectEncoderContext.add(OooO0o, mlKitLogEvent.zze());
        objectEncoderContext.add(OooO0oO, (Object) null);
        objectEncoderContext.add(OooO0oo, (Object) null);
        objectEncoderContext.add(OooO, (Object) null);
        objectEncoderContext.add(OooOO0, (Object) null);
        objectEncoderContext.add(OooOO0O, (Object) null);
        objectEncoderContext.add(OooOO0o, (Object) null);
        objectEncoderContext.add(OooOOO0, (Object) null);
        objectEncoderContext.add(OooOOO, (Object) null);
        objectEncoderContext.add(OooOOOO, (Object) null);
        objectEncoderContext.add(OooOOOo, (Object) null);
        objectEncoderContext.add(OooOOo0, (Object) null);
        objectEncoderContext.add(OooOOo, (Object) null);
        objectEncoderContext.add(OooOOoo, (Object) null);
        objectEncoderContext.add(OooOo00, (Object) null);
        objectEncoderContext.add(OooOo0, (Object) null);
        objectEncoderContext.add(OooOo0O, (Object) null);
        objectEncoderContext.add(OooOo0o, (Object) null);
        objectEncoderContext.add(OooOo, (Object) null);
        objectEncoderContext.add(OooOoO0, (Object) null);
        objectEncoderContext.add(OooOoO, (Object) null);
        objectEncoderContext.add(OooOoOO, (Object) null);
        objectEncoderContext.add(OooOoo0, (Object) null);
        objectEncoderContext.add(OooOoo, (Object) null);
        objectEncoderContext.add(OooOooO, (Object) null);
        objectEncoderContext.add(OooOooo, (Object) null);
        objectEncoderContext.add(Oooo000, (Object) null);
        objectEncoderContext.add(Oooo00O, (Object) null);
        objectEncoderContext.add(Oooo00o, (Object) null);
        objectEncoderContext.add(Oooo0, (Object) null);
        objectEncoderContext.add(Oooo0O0, (Object) null);
        objectEncoderContext.add(Oooo0OO, (Object) null);
        objectEncoderContext.add(Oooo0o0, (Object) null);
        objectEncoderContext.add(Oooo0o, (Object) null);
        // isModelDownloadedLogEvent (39) from zzb and deleteModelLogEvent (40) from zza sit next
        // to each other in both declaration order and write order.
        objectEncoderContext.add(Oooo0oO, mlKitLogEvent.zzb());
        objectEncoderContext.add(Oooo0oo, mlKitLogEvent.zza());
        objectEncoderContext.add(Oooo, (Object) null);
        objectEncoderContext.add(OoooO00, (Object) null);
        objectEncoderContext.add(OoooO0, (Object) null);
        objectEncoderContext.add(OoooO0O, (Object) null);
        objectEncoderContext.add(OoooO, (Object) null);
        objectEncoderContext.add(OoooOO0, (Object) null);
        objectEncoderContext.add(o000oOoO, (Object) null);
        objectEncoderContext.add(OoooOOO, (Object) null);
        objectEncoderContext.add(OoooOOo, (Object) null);
        objectEncoderContext.add(OoooOo0, (Object) null);
        objectEncoderContext.add(OoooOoO, (Object) null);
        objectEncoderContext.add(OoooOoo, (Object) null);
        // leakedHandleEvent (51) from zzc is the last field that takes data from the event; every
        // field written after it is null.
        objectEncoderContext.add(Ooooo00, mlKitLogEvent.zzc());
        objectEncoderContext.add(Ooooo0o, (Object) null);
        objectEncoderContext.add(OooooO0, (Object) null);
        objectEncoderContext.add(OooooOO, (Object) null);
        objectEncoderContext.add(OooooOo, (Object) null);
        objectEncoderContext.add(Oooooo0, (Object) null);
        objectEncoderContext.add(Oooooo, (Object) null);
        objectEncoderContext.add(OoooooO, (Object) null);
        objectEncoderContext.add(Ooooooo, (Object) null);
        objectEncoderContext.add(o0OoOo0, (Object) null);
        objectEncoderContext.add(ooOO, (Object) null);
        objectEncoderContext.add(o00O0O, (Object) null);
        objectEncoderContext.add(o00Oo0, (Object) null);
        objectEncoderContext.add(o00Ooo, (Object) null);
        objectEncoderContext.add(o00o0O, (Object) null);
        objectEncoderContext.add(o00ooo, (Object) null);
        objectEncoderContext.add(oo000o, (Object) null);
        objectEncoderContext.add(o00oO0o, (Object) null);
        objectEncoderContext.add(o00oO0O, (Object) null);
        objectEncoderContext.add(o0ooOO0, (Object) null);
        objectEncoderContext.add(o0ooOOo, (Object) null);
        objectEncoderContext.add(o0ooOoO, (Object) null);
        objectEncoderContext.add(o0OOO0o, (Object) null);
        // This is the last write; encode ends here without any further call on the context.
        objectEncoderContext.add(o0Oo0oo, (Object) null);
    }
}

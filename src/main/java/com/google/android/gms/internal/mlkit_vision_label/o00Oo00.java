/*
 * Encodes a zzki event by adding one entry per named field descriptor to a Firebase encoders
 * ObjectEncoderContext. Seventy-six descriptors are built once when the class loads, each from a
 * field name and a number handed to a helper, and every call to encode reuses them. encode reads
 * six values from the event, for systemInfo, eventName, clientType and three image-label
 * descriptors, and passes null for the other seventy. The shared OooO00o_2 instance has no
 * instance fields, so one object serves every encode.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class o00Oo00 implements ObjectEncoder {
    public static final o00Oo00 OooO00o_2 = new o00Oo00();
    /**
     * Each descriptor pairs a field name with a number. Across all seventy-six the numbers never
     * repeat and run from 1 to 79, with 38, 41 and 43 unused. Declaration order does not follow
     * them: this one is 1, but the next two are 2 and 37.
     */
    public static final FieldDescriptor OooO0O0 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(1,
            FieldDescriptor.builder("systemInfo"));
    public static final FieldDescriptor OooO0OO = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(2,
            FieldDescriptor.builder("eventName"));
    public static final FieldDescriptor OooO0Oo = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(37,
            FieldDescriptor.builder("isThickClient"));
    /**
     * clientType takes 61 and is the last of the four leading descriptors, ahead of the event
     * descriptors that begin with modelDownloadLogEvent at 3.
     */
    public static final FieldDescriptor OooO0o0 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(61,
            FieldDescriptor.builder("clientType"));
    /**
     * From here on the descriptors name log events. encode fills only three of them:
     * onDeviceImageLabelLoadLogEvent, onDeviceImageLabelDetectionLogEvent and
     * aggregatedOnDeviceImageLabelDetectionLogEvent.
     */
    public static final FieldDescriptor OooO0o = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(3,
            FieldDescriptor.builder("modelDownloadLogEvent"));
    public static final FieldDescriptor OooO0oO = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(20,
            FieldDescriptor.builder("customModelLoadLogEvent"));
    public static final FieldDescriptor OooO0oo = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(4,
            FieldDescriptor.builder("customModelInferenceLogEvent"));
    public static final FieldDescriptor OooO = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(29,
            FieldDescriptor.builder("customModelCreateLogEvent"));
    public static final FieldDescriptor OooOO0 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(5,
            FieldDescriptor.builder("onDeviceFaceDetectionLogEvent"));
    public static final FieldDescriptor OooOO0O = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(59,
            FieldDescriptor.builder("onDeviceFaceLoadLogEvent"));
    public static final FieldDescriptor OooOO0o = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(6,
            FieldDescriptor.builder("onDeviceTextDetectionLogEvent"));
    /**
     * This one takes 79, the largest number in the class, although it is declared near the top and
     * is far from the last descriptor.
     */
    public static final FieldDescriptor OooOOO0 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(79,
            FieldDescriptor.builder("onDeviceTextDetectionLoadLogEvent"));
    public static final FieldDescriptor OooOOO = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(7,
            FieldDescriptor.builder("onDeviceBarcodeDetectionLogEvent"));
    public static final FieldDescriptor OooOOOO = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(58,
            FieldDescriptor.builder("onDeviceBarcodeLoadLogEvent"));
    /**
     * The three image-label descriptors take 48, 49 and 18. Only the load and detection ones, 49
     * and 18, get a value in encode, and the create one at 48 is written as null.
     */
    public static final FieldDescriptor OooOOOo = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(48,
            FieldDescriptor.builder("onDeviceImageLabelCreateLogEvent"));
    public static final FieldDescriptor OooOOo0 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(49,
            FieldDescriptor.builder("onDeviceImageLabelLoadLogEvent"));
    public static final FieldDescriptor OooOOo = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(18,
            FieldDescriptor.builder("onDeviceImageLabelDetectionLogEvent"));
    public static final FieldDescriptor OooOOoo = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(26,
            FieldDescriptor.builder("onDeviceObjectCreateLogEvent"));
    public static final FieldDescriptor OooOo00 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(27,
            FieldDescriptor.builder("onDeviceObjectLoadLogEvent"));
    public static final FieldDescriptor OooOo0 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(28,
            FieldDescriptor.builder("onDeviceObjectInferenceLogEvent"));
    public static final FieldDescriptor OooOo0O = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(44,
            FieldDescriptor.builder("onDevicePoseDetectionLogEvent"));
    public static final FieldDescriptor OooOo0o = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(45,
            FieldDescriptor.builder("onDeviceSegmentationLogEvent"));
    public static final FieldDescriptor OooOo = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(19,
            FieldDescriptor.builder("onDeviceSmartReplyLogEvent"));
    public static final FieldDescriptor OooOoO0 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(21,
            FieldDescriptor.builder("onDeviceLanguageIdentificationLogEvent"));
    public static final FieldDescriptor OooOoO = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(22,
            FieldDescriptor.builder("onDeviceTranslationLogEvent"));
    /**
     * The cloud descriptors take 8 through 17 as one unbroken block of ten, in the same order as
     * their numbers.
     */
    public static final FieldDescriptor OooOoOO = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(8,
            FieldDescriptor.builder("cloudFaceDetectionLogEvent"));
    public static final FieldDescriptor OooOoo0 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(9,
            FieldDescriptor.builder("cloudCropHintDetectionLogEvent"));
    public static final FieldDescriptor OooOoo = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(10,
            FieldDescriptor.builder("cloudDocumentTextDetectionLogEvent"));
    public static final FieldDescriptor OooOooO = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(11,
            FieldDescriptor.builder("cloudImagePropertiesDetectionLogEvent"));
    public static final FieldDescriptor OooOooo = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(12,
            FieldDescriptor.builder("cloudImageLabelDetectionLogEvent"));
    public static final FieldDescriptor Oooo000 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(13,
            FieldDescriptor.builder("cloudLandmarkDetectionLogEvent"));
    public static final FieldDescriptor Oooo00O = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(14,
            FieldDescriptor.builder("cloudLogoDetectionLogEvent"));
    public static final FieldDescriptor Oooo00o = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(15,
            FieldDescriptor.builder("cloudSafeSearchDetectionLogEvent"));
    public static final FieldDescriptor Oooo0 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(16,
            FieldDescriptor.builder("cloudTextDetectionLogEvent"));
    public static final FieldDescriptor Oooo0O0 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(17,
            FieldDescriptor.builder("cloudWebSearchDetectionLogEvent"));
    /**
     * The automl image labeling trio takes 23, 24 and 25, following translation at 22.
     */
    public static final FieldDescriptor Oooo0OO = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(23,
            FieldDescriptor.builder("automlImageLabelingCreateLogEvent"));
    public static final FieldDescriptor Oooo0o0 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(24,
            FieldDescriptor.builder("automlImageLabelingLoadLogEvent"));
    public static final FieldDescriptor Oooo0o = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(25,
            FieldDescriptor.builder("automlImageLabelingInferenceLogEvent"));
    public static final FieldDescriptor Oooo0oO = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(39,
            FieldDescriptor.builder("isModelDownloadedLogEvent"));
    public static final FieldDescriptor Oooo0oo = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(40,
            FieldDescriptor.builder("deleteModelLogEvent"));
    /**
     * The aggregated descriptors take 30 to 36 here, with more at 46, 47, 73 and 77. Of all of
     * them, only the one at 34 receives a value in encode.
     */
    public static final FieldDescriptor Oooo = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(30,
            FieldDescriptor.builder("aggregatedAutomlImageLabelingInferenceLogEvent"));
    public static final FieldDescriptor OoooO00 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(31,
            FieldDescriptor.builder("aggregatedCustomModelInferenceLogEvent"));
    public static final FieldDescriptor OoooO0 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(32,
            FieldDescriptor.builder("aggregatedOnDeviceFaceDetectionLogEvent"));
    public static final FieldDescriptor OoooO0O = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(33,
            FieldDescriptor.builder("aggregatedOnDeviceBarcodeDetectionLogEvent"));
    public static final FieldDescriptor OoooO = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(34,
            FieldDescriptor.builder("aggregatedOnDeviceImageLabelDetectionLogEvent"));
    public static final FieldDescriptor OoooOO0 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(35,
            FieldDescriptor.builder("aggregatedOnDeviceObjectInferenceLogEvent"));
    public static final FieldDescriptor o000oOoO = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(36,
            FieldDescriptor.builder("aggregatedOnDeviceTextDetectionLogEvent"));
    public static final FieldDescriptor OoooOOO = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(46,
            FieldDescriptor.builder("aggregatedOnDevicePoseDetectionLogEvent"));
    public static final FieldDescriptor OoooOOo = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(47,
            FieldDescriptor.builder("aggregatedOnDeviceSegmentationLogEvent"));
    /**
     * pipelineAccelerationInferenceEvents takes 69 although its neighbours are 47 and 42, so a
     * descriptor's number cannot be inferred from its position.
     */
    public static final FieldDescriptor OoooOo0 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(69,
            FieldDescriptor.builder("pipelineAccelerationInferenceEvents"));
    public static final FieldDescriptor OoooOoO = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(42,
            FieldDescriptor.builder("remoteConfigLogEvent"));
    public static final FieldDescriptor OoooOoo = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(50,
            FieldDescriptor.builder("inputImageConstructionLogEvent"));
    public static final FieldDescriptor Ooooo00 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(51,
            FieldDescriptor.builder("leakedHandleEvent"));
    public static final FieldDescriptor Ooooo0o = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(52,
            FieldDescriptor.builder("cameraSourceLogEvent"));
    public static final FieldDescriptor OooooO0 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(53,
            FieldDescriptor.builder("imageLabelOptionalModuleLogEvent"));
    public static final FieldDescriptor OooooOO = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(54,
            FieldDescriptor.builder("languageIdentificationOptionalModuleLogEvent"));
    public static final FieldDescriptor OooooOo = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(60,
            FieldDescriptor.builder("faceDetectionOptionalModuleLogEvent"));
    public static final FieldDescriptor Oooooo0 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(55,
            FieldDescriptor.builder("nlClassifierOptionalModuleLogEvent"));
    public static final FieldDescriptor Oooooo = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(56,
            FieldDescriptor.builder("nlClassifierClientLibraryLogEvent"));
    public static final FieldDescriptor OoooooO = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(57,
            FieldDescriptor.builder("accelerationAllowlistLogEvent"));
    /**
     * The toxicity descriptors take 62 to 64, and 65 through 68 follow in order after them.
     */
    public static final FieldDescriptor Ooooooo = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(62,
            FieldDescriptor.builder("toxicityDetectionCreateEvent"));
    public static final FieldDescriptor o0OoOo0 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(63,
            FieldDescriptor.builder("toxicityDetectionLoadEvent"));
    public static final FieldDescriptor ooOO = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(64,
            FieldDescriptor.builder("toxicityDetectionInferenceEvent"));
    public static final FieldDescriptor o00O0O = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(65,
            FieldDescriptor.builder("barcodeDetectionOptionalModuleLogEvent"));
    public static final FieldDescriptor o00Oo0 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(66,
            FieldDescriptor.builder("customImageLabelOptionalModuleLogEvent"));
    public static final FieldDescriptor o00Ooo = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(67,
            FieldDescriptor.builder("codeScannerScanApiEvent"));
    public static final FieldDescriptor o00o0O = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(68,
            FieldDescriptor.builder("codeScannerOptionalModuleEvent"));
    /**
     * The last block runs from 70 to 78 in declaration order.
     */
    public static final FieldDescriptor o00ooo = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(70,
            FieldDescriptor.builder("onDeviceExplicitContentCreateLogEvent"));
    public static final FieldDescriptor oo000o = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(71,
            FieldDescriptor.builder("onDeviceExplicitContentLoadLogEvent"));
    public static final FieldDescriptor o00oO0o = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(72,
            FieldDescriptor.builder("onDeviceExplicitContentInferenceLogEvent"));
    public static final FieldDescriptor o00oO0O = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(73,
            FieldDescriptor.builder("aggregatedOnDeviceExplicitContentLogEvent"));
    public static final FieldDescriptor o0ooOO0 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(74,
            FieldDescriptor.builder("onDeviceSelfieFaceCreateLogEvent"));
    public static final FieldDescriptor o0ooOOo = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(75,
            FieldDescriptor.builder("onDeviceSelfieFaceLoadLogEvent"));
    public static final FieldDescriptor o0ooOoO = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(76,
            FieldDescriptor.builder("onDeviceSelfieFaceLogEvent"));
    public static final FieldDescriptor o0OOO0o = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(77,
            FieldDescriptor.builder("aggregatedOnDeviceSelfieFaceLogEvent"));
    public static final FieldDescriptor o0Oo0oo = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(78,
            FieldDescriptor.builder("smartReplyOptionalModuleLogEvent"));

    // Writes every descriptor; only the fields this event carries get a value, the rest are null.
    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The cast runs before any add, so a value of another type fails with ClassCastException
        // and nothing reaches the context.
        zzki event = (zzki) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Each of the six event getters is called once per encode. If a getter or an add fails,
        // for example with IOException, the method stops with the earlier entries already handed
        // to the context, because nothing is buffered here.
        zzmj systemInfo = event.zzf();
        // The adds follow declaration order, not number order, so the context sees 1, 2, 37, 61, 3
        // and so on. Reordering these lines changes the sequence the context receives.
        context.add(OooO0O0, systemInfo);
        context.add(OooO0OO, event.zzc());
        // This encoder never sets isThickClient at 37. The literal null can only bind to the add
        // overload that takes an Object, not to a primitive one.
        context.add(OooO0Oo, null);
        // clientType comes from zzb and is passed on whatever value the getter returns.
        context.add(OooO0o0, event.zzb());
        // From here to the end, each null marks a descriptor this event type does not fill.
        // Whether a null entry shows up in the output depends on how the context handles nulls.
        context.add(OooO0o, null);
        context.add(OooO0oO, null);
        context.add(OooO0oo, null);
        context.add(OooO, null);
        context.add(OooOO0, null);
        context.add(OooOO0O, null);
        context.add(OooOO0o, null);
        context.add(OooOOO0, null);
        context.add(OooOOO, null);
        context.add(OooOOOO, null);
        context.add(OooOOOo, null);
        // The load descriptor at 49 takes zze, and the next add, at 18, takes zzd. These two lines
        // are the only place getters are paired with descriptors, so swapping them would silently
        // swap the fields.
        context.add(OooOOo0, event.zze());
        context.add(OooOOo, event.zzd());
        context.add(OooOOoo, null);
        context.add(OooOo00, null);
        context.add(OooOo0, null);
        context.add(OooOo0O, null);
        context.add(OooOo0o, null);
        context.add(OooOo, null);
        context.add(OooOoO0, null);
        context.add(OooOoO, null);
        // The ten cloud descriptors, 8 to 17, all receive null in the same run as their
        // declaration.
        context.add(OooOoOO, null);
        context.add(OooOoo0, null);
        context.add(OooOoo, null);
        context.add(OooOooO, null);
        context.add(OooOooo, null);
        context.add(Oooo000, null);
        context.add(Oooo00O, null);
        context.add(Oooo00o, null);
        context.add(Oooo0, null);
        context.add(Oooo0O0, null);
        context.add(Oooo0OO, null);
        context.add(Oooo0o0, null);
        context.add(Oooo0o, null);
        context.add(Oooo0oO, null);
        context.add(Oooo0oo, null);
        context.add(Oooo, null);
        context.add(OoooO00, null);
        context.add(OoooO0, null);
        context.add(OoooO0O, null);
        // The descriptor at 34 takes zza, the sixth and last non-null value. It sits between 33
        // and 35, which both stay null.
        context.add(OoooO, event.zza());
        context.add(OoooOO0, null);
        context.add(o000oOoO, null);
        context.add(OoooOOO, null);
        context.add(OoooOOo, null);
        // pipelineAccelerationInferenceEvents is added in its declared spot after 47, not where
        // its number 69 would put it.
        context.add(OoooOo0, null);
        context.add(OoooOoO, null);
        context.add(OoooOoo, null);
        context.add(Ooooo00, null);
        context.add(Ooooo0o, null);
        context.add(OooooO0, null);
        context.add(OooooOO, null);
        context.add(OooooOo, null);
        context.add(Oooooo0, null);
        context.add(Oooooo, null);
        context.add(OoooooO, null);
        context.add(Ooooooo, null);
        context.add(o0OoOo0, null);
        context.add(ooOO, null);
        context.add(o00O0O, null);
        context.add(o00Oo0, null);
        context.add(o00Ooo, null);
        context.add(o00o0O, null);
        context.add(o00ooo, null);
        context.add(oo000o, null);
        context.add(o00oO0o, null);
        context.add(o00oO0O, null);
        context.add(o0ooOO0, null);
        context.add(o0ooOOo, null);
        context.add(o0ooOoO, null);
        context.add(o0OOO0o, null);
        // This last add is for 78. After it the context has received all seventy-six entries: six
        // from the event and seventy null.
        context.add(o0Oo0oo, null);
    }
}

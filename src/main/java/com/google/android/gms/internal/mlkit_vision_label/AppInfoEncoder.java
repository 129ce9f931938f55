/*
 * Serializes a SystemInfo value through the Firebase encoders ObjectEncoder interface. Fourteen
 * FieldDescriptors, each pairing a field name with a number from 1 to 14, are built once in the
 * static initializer and shared as public constants. encode then casts its arguments and adds one
 * value per descriptor to the ObjectEncoderContext, in the same numeric order. The class keeps no
 * per-call state, so the single INSTANCE can be reused for every call.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.ProtobufHelpers;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class AppInfoEncoder implements ObjectEncoder {
    /**
     * INSTANCE is created before the static block assigns the descriptors. This does no harm,
     * because construction reads none of them and encode only uses them after class initialization
     * has finished.
     */
    public static final AppInfoEncoder INSTANCE = new AppInfoEncoder();
    /**
     * Each descriptor is a blank static final assigned only in the static block below. A new field
     * therefore needs both a declaration here and an assignment there, or the class does not
     * compile.
     */
    public static final FieldDescriptor appIdDescriptor;
    public static final FieldDescriptor appVersionDescriptor;
    public static final FieldDescriptor firebaseProjectIdDescriptor;
    public static final FieldDescriptor mlSdkVersionDescriptor;
    public static final FieldDescriptor tfliteSchemaVersionDescriptor;
    public static final FieldDescriptor gcmSenderIdDescriptor;
    public static final FieldDescriptor apiKeyDescriptor;
    public static final FieldDescriptor languagesDescriptor;
    public static final FieldDescriptor mlSdkInstanceIdDescriptor;
    public static final FieldDescriptor isClearcutClientDescriptor;
    public static final FieldDescriptor isStandaloneMlkitDescriptor;
    public static final FieldDescriptor isJsonLoggingDescriptor;
    public static final FieldDescriptor buildLevelDescriptor;
    public static final FieldDescriptor optionalModuleVersionDescriptor;

    static {
        // Each name is paired with the next number in sequence, from 1 for appId to 14 for
        // optionalModuleVersion, so the numbers follow the declaration order of the fields above.
        FieldDescriptor.Builder appIdBuilder = FieldDescriptor.builder("appId");
        appIdDescriptor = ProtobufHelpers.withCiPropertyAndBuild(1, appIdBuilder);
        FieldDescriptor.Builder appVersionBuilder = FieldDescriptor.builder("appVersion");
        appVersionDescriptor = ProtobufHelpers.withCiPropertyAndBuild(2, appVersionBuilder);
        FieldDescriptor.Builder firebaseProjectIdBuilder = FieldDescriptor.builder("firebaseProjectId");
        firebaseProjectIdDescriptor = ProtobufHelpers.withCiPropertyAndBuild(3, firebaseProjectIdBuilder);
        FieldDescriptor.Builder mlSdkVersionBuilder = FieldDescriptor.builder("mlSdkVersion");
        mlSdkVersionDescriptor = ProtobufHelpers.withCiPropertyAndBuild(4, mlSdkVersionBuilder);
        FieldDescriptor.Builder tfliteSchemaVersionBuilder = FieldDescriptor.builder("tfliteSchemaVersion");
        tfliteSchemaVersionDescriptor = ProtobufHelpers.withCiPropertyAndBuild(5, tfliteSchemaVersionBuilder);
        FieldDescriptor.Builder gcmSenderIdBuilder = FieldDescriptor.builder("gcmSenderId");
        gcmSenderIdDescriptor = ProtobufHelpers.withCiPropertyAndBuild(6, gcmSenderIdBuilder);
        FieldDescriptor.Builder apiKeyBuilder = FieldDescriptor.builder("apiKey");
        apiKeyDescriptor = ProtobufHelpers.withCiPropertyAndBuild(7, apiKeyBuilder);
        FieldDescriptor.Builder languagesBuilder = FieldDescriptor.builder("languages");
        languagesDescriptor = ProtobufHelpers.withCiPropertyAndBuild(8, languagesBuilder);
        FieldDescriptor.Builder mlSdkInstanceIdBuilder = FieldDescriptor.builder("mlSdkInstanceId");
        mlSdkInstanceIdDescriptor = ProtobufHelpers.withCiPropertyAndBuild(9, mlSdkInstanceIdBuilder);
        FieldDescriptor.Builder isClearcutClientBuilder = FieldDescriptor.builder("isClearcutClient");
        isClearcutClientDescriptor = ProtobufHelpers.withCiPropertyAndBuild(10, isClearcutClientBuilder);
        FieldDescriptor.Builder isStandaloneMlkitBuilder = FieldDescriptor.builder("isStandaloneMlkit");
        isStandaloneMlkitDescriptor = ProtobufHelpers.withCiPropertyAndBuild(11, isStandaloneMlkitBuilder);
        FieldDescriptor.Builder isJsonLoggingBuilder = FieldDescriptor.builder("isJsonLogging");
        isJsonLoggingDescriptor = ProtobufHelpers.withCiPropertyAndBuild(12, isJsonLoggingBuilder);
        FieldDescriptor.Builder buildLevelBuilder = FieldDescriptor.builder("buildLevel");
        buildLevelDescriptor = ProtobufHelpers.withCiPropertyAndBuild(13, buildLevelBuilder);
        FieldDescriptor.Builder optionalModuleVersionBuilder = FieldDescriptor.builder("optionalModuleVersion");
        optionalModuleVersionDescriptor = ProtobufHelpers.withCiPropertyAndBuild(14, optionalModuleVersionBuilder);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both casts throw ClassCastException when called with another type: value must be a
        // SystemInfo and context an ObjectEncoderContext.
        SystemInfo systemInfo = (SystemInfo) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Values are added in descriptor-number order with one add call per descriptor, so each of
        // the fourteen descriptors is written exactly once per encoded object.
        String appId = systemInfo.getAppId();
        objectEncoderContext.add(appIdDescriptor, appId);
        objectEncoderContext.add(appVersionDescriptor, systemInfo.getAppVersion());
        objectEncoderContext.add(firebaseProjectIdDescriptor, null);
        objectEncoderContext.add(mlSdkVersionDescriptor, systemInfo.getMlSdkVersion());
        objectEncoderContext.add(tfliteSchemaVersionDescriptor, systemInfo.getTfliteSchemaVersion());
        objectEncoderContext.add(gcmSenderIdDescriptor, null);
        objectEncoderContext.add(apiKeyDescriptor, null);
        objectEncoderContext.add(languagesDescriptor, systemInfo.getLanguages());
        objectEncoderContext.add(mlSdkInstanceIdDescriptor, systemInfo.getMlSdkInstanceId());
        // The flag and build-level values are passed straight from the SystemInfo getters, with no
        // conversion or defaulting in this method.
        objectEncoderContext.add(isClearcutClientDescriptor, systemInfo.isClearcutClient());
        objectEncoderContext.add(isStandaloneMlkitDescriptor, systemInfo.isStandaloneMlkit());
        objectEncoderContext.add(isJsonLoggingDescriptor, systemInfo.isJsonLogging());
        objectEncoderContext.add(buildLevelDescriptor, systemInfo.getBuildLevel());
        objectEncoderContext.add(optionalModuleVersionDescriptor, systemInfo.getOptionalModuleVersion());
    }
}

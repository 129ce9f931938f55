/*
 * Builds and sends one JSON generation request that combines a text prompt with up to three JPEG
 * images, then parses the reply into a DiagnosisResult. call() takes the client, prompt and bitmap
 * list from the Object fields set in the constructor. It scales each image down so that its longer
 * side is at most 1024 pixels, base64-encodes it, and nests every part under contents with a
 * request for a JSON response. The endpoint and the key come through AesDecryptor, the HTTP call
 * runs synchronously on the client's OkHttpClient, and the response is closed on both the success
 * path and the failure path.
 */
package app.network;

import ui.PlantDiagnosisClient;
import app.storage.AesDecryptor;
import helper.PrefsHelper;

import android.graphics.Bitmap;
import android.util.Base64;

import app.plant.identification.entity.DiagnosisResult;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Callable for the diagnosis request (mode 0), built from the diagnosis client, the prompt and
 * the bitmaps.
 */
public final class CallableTask implements Callable {
    /**
     * Selects the branch in call(); only 0 does any work.
     */
    public final int mode;
    /**
     * Must be a PlantDiagnosisClient in mode 0; its client, secondary and tertiary fields supply
     * the HTTP client, the key and the fallback endpoint.
     */
    public final Object diagnosisClient;
    /**
     * Must be a String in mode 0; it is sent as the first part, a text part.
     */
    public final Object prompt;
    /**
     * Must be a List of Bitmap in mode 0; only its first three elements are used.
     */
    public final Object bitmaps;

    public CallableTask(Object diagnosisClient, Object prompt, int mode, Object bitmaps) {
        this.mode = mode;
        this.diagnosisClient = diagnosisClient;
        this.prompt = prompt;
        this.bitmaps = bitmaps;
    }

    /**
     * execute() below blocks, so the thread that invokes call() waits for the network round trip.
     */
    @Override
    public final Object call() throws Exception {
        DiagnosisResult result;
        switch (mode) {
            // Mode 0: the diagnosis request; builds one
            // content with a text part plus image parts and posts it.
            case 0:
                PlantDiagnosisClient plantDiagnosisClient = (PlantDiagnosisClient) this.diagnosisClient;
                String prompt = (String) this.prompt;
                List bitmaps = (List) this.bitmaps;
                // A wrong type fails at the casts above, and a null throws here, in both cases
                // before any request is built.
                Intrinsics.checkNotNullParameter(plantDiagnosisClient, "this$0");
                Intrinsics.checkNotNullParameter(prompt, "$prompt");
                Intrinsics.checkNotNullParameter(bitmaps, "$bitmaps");
                JsonObject requestBody = new JsonObject();
                JsonArray contents = new JsonArray();
                JsonObject content = new JsonObject();
                JsonArray parts = new JsonArray();
                JsonObject textPart = new JsonObject();
                textPart.addProperty("text", prompt);
                parts.add(textPart);
                // at most three images are sent
                Iterator it = CollectionsKt.take((Iterable) bitmaps, 3).iterator();
                while (it.hasNext()) {
                    Bitmap bitmap = (Bitmap) it.next();
                    JsonObject imagePart = new JsonObject();
                    JsonObject inlineData = new JsonObject();
                    inlineData.addProperty("mime_type", "image/jpeg");
                    float f = 1024;
                    // Example: a 4000x3000 bitmap gives scale 1024/4000 = 0.256 and is resized to
                    // 1024x768, while an 800x600 bitmap gives a scale above 1 and is sent
                    // unscaled; the max with 1 prevents a division by zero for a zero-sized
                    // bitmap.
                    float scale = f / Math.max(Math.max(bitmap.getWidth(), bitmap.getHeight()), 1);
                    if (scale < 1.0f) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
                    }
                    Intrinsics.checkNotNullExpressionValue(bitmap, "if (scale < 1f) {\n      …         bitmap\n        }");
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // Compresses at JPEG quality 75; the base64 flag 2 is NO_WRAP, which keeps the
                    // encoded text on one line inside the JSON string.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, outputStream);
                    String encoded = Base64.encodeToString(outputStream.toByteArray(), 2);
                    Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(outputStr…eArray(), Base64.NO_WRAP)");
                    inlineData.addProperty("data", encoded);
                    imagePart.add("inline_data", inlineData);
                    parts.add(imagePart);
                }
                // The resulting shape is {contents:[{parts:[{text}, {inline_data:{mime_type,
                // data}}...]}], generationConfig:{response_mime_type}}.
                content.add("parts", parts);
                contents.add(content);
                requestBody.add("contents", contents);
                JsonObject generationConfig = new JsonObject();
                generationConfig.addProperty("response_mime_type", "application/json");
                requestBody.add("generationConfig", generationConfig);
                MediaType mediaType = MediaType.get("application/json; charset=utf-8");
                PrefsHelper.getInstance().getClass();
                // A stored endpoint from preferences takes precedence; an empty one falls back to
                // the client's tertiary value. The URL and the key both pass through
                // AesDecryptor.decrypt.
                String apiUrl = PrefsHelper.getString("key_last_diagnosis_api", "");
                if (apiUrl.length() == 0) {
                    apiUrl = (String) plantDiagnosisClient.tertiary;
                }
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(AesDecryptor.decrypt(apiUrl));
                requestBuilder.addHeader("x-goog-api-key", AesDecryptor.decrypt((String) plantDiagnosisClient.secondary));
                requestBuilder.addHeader("Content-Type", "application/json");
                requestBuilder.addHeader("User-Agent", "android-hub-140");
                String body = requestBody.toString();
                Intrinsics.checkNotNullExpressionValue(body, "requestBody.toString()");
                requestBuilder.method("POST", RequestBody.create(body, mediaType));
                Request request = requestBuilder.build();
                OkHttpClient client = (OkHttpClient) plantDiagnosisClient.client;
                client.getClass();
                // An IOException from execute() propagates out of call() directly, because no
                // response exists yet to close.
                Response response = client.newCall(request).execute();
                try {
                    // A non-success status or a missing body throws, and so does a parse error;
                    // each of these reaches the catch below.
                    if (!response.isSuccessful()) {
                        throw new Exception("HTTP Error: " + response.code());
                    }
                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        throw new Exception("Empty body");
                    }
                    result = plantDiagnosisClient.parseDiagnosis(responseBody.string());
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(response, e);
                    }
                }
                // Closes the response normally before the parsed result is returned.
                CloseableKt.closeFinally(response, null);
                return result;
            // The other modes were library tasks (a time-limited method call and a delegating
            // executor) that no caller of this class builds.
            default:
                return null;
        }
    }
}

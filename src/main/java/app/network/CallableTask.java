package app.network;

import app.connection.HttpCall;
import ui.PlantDiagnosisClient;
import app.extensions.BaseLoadMoreView;
import app.http.HttpBody;
import app.http.HttpClient;
import app.http.HttpResponse;
import app.http.RequestBuilder;
import app.http.ServerUrl;
import app.request.HttpRequest;
import app.support.RequestBodyFactory;
import helper.ImageUtils;
import helper.PrefsHelper;

import android.graphics.Bitmap;
import android.util.Base64;

import androidx.constraintlayout.motion.widget.OooO00o;

import app.plant.identification.entity.DiagnosisResult;

import com.google.android.gms.common.api.internal.o0OoOo0;
import com.google.common.util.concurrent.SimpleTimeLimiter;
import com.google.firebase.concurrent.OooO_2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import kotlin.collections.OooOo00_2;
import kotlin.collections.o00Ooo_2;

/**
 * One Callable serving three jobs chosen by mode; what single, prev and traits hold depends on
 * mode.
 */
public final class CallableTask implements Callable {
    public final int mode;
    public final Object single;
    public final Object prev;
    public final Object traits;

    public CallableTask(Object obj, Object obj2, int i, Object obj3) {
        this.mode = i;
        this.single = obj;
        this.prev = obj2;
        this.traits = obj3;
    }

    @Override
    public final Object call() throws Exception {
        DiagnosisResult result;
        switch (mode) {
            // Mode 0: single is the client, prev the prompt, traits the bitmaps; builds one
            // content with a text part plus image parts and posts it.
            case 0:
                PlantDiagnosisClient plantDiagnosisClient = (PlantDiagnosisClient) single;
                String prompt = (String) prev;
                List bitmaps = (List) traits;
                OooOo00_2.OooOO0(plantDiagnosisClient, "this$0");
                OooOo00_2.OooOO0(prompt, "$prompt");
                OooOo00_2.OooOO0(bitmaps, "$bitmaps");
                JsonObject requestBody = new JsonObject();
                JsonArray contents = new JsonArray();
                JsonObject content = new JsonObject();
                JsonArray parts = new JsonArray();
                JsonObject textPart = new JsonObject();
                textPart.addProperty("text", prompt);
                parts.add(textPart);
                // at most three images are sent
                Iterator it = ((List) o00Ooo_2.OoooooO((Iterable) bitmaps, 3)).iterator();
                while (it.hasNext()) {
                    Bitmap bitmap = (Bitmap) it.next();
                    JsonObject imagePart = new JsonObject();
                    JsonObject inlineData = new JsonObject();
                    inlineData.addProperty("mime_type", "image/jpeg");
                    // Shrinks so the longest side is 1024 px, keeping aspect ratio: 4000x3000
                    // gives scale 0.256 and 1024x768. Smaller images are left unchanged, and the
                    // max with 1 prevents a divide by zero for a zero-sized bitmap.
                    float f = 1024;
                    float scale = f / Math.max(Math.max(bitmap.getWidth(), bitmap.getHeight()), 1);
                    if (scale < 1.0f) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
                    }
                    OooOo00_2.OooO(bitmap, "if (scale < 1f) {\n      …         bitmap\n        }");
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // JPEG quality 75; Base64 flag 2 is NO_WRAP, so the encoded string has no line
                    // breaks inside the JSON.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, outputStream);
                    String encoded = Base64.encodeToString(outputStream.toByteArray(), 2);
                    OooOo00_2.OooO(encoded, "encodeToString(outputStr…eArray(), Base64.NO_WRAP)");
                    inlineData.addProperty("data", encoded);
                    imagePart.add("inline_data", inlineData);
                    parts.add(imagePart);
                }
                content.add("parts", parts);
                contents.add(content);
                requestBody.add("contents", contents);
                JsonObject generationConfig = new JsonObject();
                // Asks for a JSON reply, which parseDiagnosis reads below.
                generationConfig.addProperty("response_mime_type", "application/json");
                requestBody.add("generationConfig", generationConfig);
                Pattern pattern = ServerUrl.PATTERN;
                ServerUrl mediaType = BaseLoadMoreView.toMediaType("application/json; charset=utf-8");
                PrefsHelper.getInstance().getClass();
                // A stored endpoint from preferences takes precedence; an empty one falls back to
                // the client's encodedKeyTwo. The URL and the key both pass through
                // ImageUtils.decode.
                String apiUrl = PrefsHelper.getString("key_last_diagnosis_api", "");
                if (apiUrl.length() == 0) {
                    apiUrl = (String) plantDiagnosisClient.encodedKeyTwo;
                }
                RequestBuilder requestBuilder = new RequestBuilder();
                requestBuilder.url(ImageUtils.decode(apiUrl));
                requestBuilder.addHeader("x-goog-api-key", ImageUtils.decode((String) plantDiagnosisClient.encodedKeyOne));
                requestBuilder.addHeader("Content-Type", "application/json");
                requestBuilder.addHeader("User-Agent", "android-hub-140");
                String body = requestBody.toString();
                OooOo00_2.OooO(body, "requestBody.toString()");
                requestBuilder.method("POST", RequestBodyFactory.create(body, mediaType));
                HttpRequest request = requestBuilder.build();
                HttpClient client = (HttpClient) plantDiagnosisClient.httpClient;
                client.getClass();
                // The request runs inline, so call() returns only after the response has been read
                // and parsed.
                HttpResponse response = new HttpCall(client, request, false).execute();
                // A non-success status or a null body becomes an exception; the response is closed
                // on both the error path and the success path.
                try {
                    if (!response.isSuccessful()) {
                        throw new Exception("HTTP Error: " + response.code);
                    }
                    HttpBody responseBody = response.body;
                    if (responseBody == null) {
                        throw new Exception("Empty body");
                    }
                    result = plantDiagnosisClient.parseDiagnosis(responseBody.string());
                } catch (Throwable e) {
                    // Closes the response with the error attached, then rethrows the original
                    // error.
                    try {
                        throw e;
                    } finally {
                        BaseLoadMoreView.closeFinally(response, e);
                    }
                }
                BaseLoadMoreView.closeFinally(response, null);
                return result;
            // Mode 1: invokes method on prev with traits as arguments; an
            // InvocationTargetException goes to SimpleTimeLimiter.throwCause, whose result is
            // thrown.
            case 1:
                Method method = (Method) this.single;
                Object[] args = (Object[]) this.traits;
                try {
                    return method.invoke(this.prev, args);
                } catch (InvocationTargetException e) {
                    throw SimpleTimeLimiter.throwCause(e, false);
                }
            // Any other mode: wraps prev and the completer in a task, submits it to
            // service.OooO0o0 and returns what submit returns.
            default:
                OooO_2 service = (OooO_2) this.single;
                Callable callable = (Callable) this.prev;
                o0OoOo0 completer = (o0OoOo0) this.traits;
                service.getClass();
                OooO00o task = new OooO00o(16, callable, completer);
                return service.OooO0o0.submit(task);
        }
    }
}

/*
 * Runs the dish photo recognition round trip on a Handler in two message steps. Message 1 carries
 * an image file path. The image is decoded, downscaled, JPEG-compressed, Base64-encoded and posted
 * as JSON with the app token and version code through a JsonPostTask that is given this handler.
 * Message 2 carries a reply string, which becomes a call to the error, no-network or success
 * callback.
 */
package calorie.network;

import helper.AppConstants;
import helper.JsonPostTask;

import app.callback.EventCallback;
import app.callback.ValueCallback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import app.plant.identification.App;
import app.plant.identification.activity.calorie.bean.Calorie;
import app.plant.identification.repository.bean.ResponseArrayResult;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import appinfo.AppInfo;

import org.json.JSONObject;

public final class ImageRecognitionHandler extends Handler {

    public Context context;
    /**
     * One-element flag array handed to the newest JsonPostTask. Arrays are passed by reference, so
     * a later write here is seen by the task that holds it.
     */
    public boolean[] requestInFlight;
    public EventCallback errorCallback;
    public ValueCallback successCallback;
    public EventCallback noNetworkCallback;


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                try {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // For message 1, msg.obj must be a String file path; a wrong type throws and
                    // lands in the catch, which fires errorCallback.
                    String imagePath = (String) msg.obj;
                    // Read the bounds first so large images are downsampled to about 1024px
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imagePath, options);
                    // Integer division picks the sample size: a 4000x3000 photo gives 4000/1024 =
                    // 3, while an 800x600 one gives 0, which Math.max raises to 1.
                    options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1024);
                    options.inJustDecodeBounds = false;
                    // If the file can't be decoded this returns null, and the compress call below
                    // then throws into the catch.
                    Bitmap decodeFile = BitmapFactory.decodeFile(imagePath, options);
                    baos.reset();
                    decodeFile.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    decodeFile.recycle();
                    byte[] byteArray = baos.toByteArray();
                    // Over 256 KB, the quality-100 JPEG is decoded again and re-encoded at quality
                    // 60. This runs once, so the result can still exceed that size.
                    if (byteArray.length > 256 * 1024) {
                        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                        baos.reset();
                        decodeByteArray.compress(Bitmap.CompressFormat.JPEG, 60, baos);
                        decodeByteArray.recycle();
                        byteArray = baos.toByteArray();
                    }
                    // Flag 0 is Base64.DEFAULT, which wraps lines in the output.
                    String encodeToString = Base64.encodeToString(byteArray, 0);
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("image", encodeToString);
                    jSONObject.put("token", App.instance.getPrimaryValue());
                    jSONObject.put("versionCode", AppInfo.getVersionCode(context));
                    JsonPostTask jsonToPostTask = new JsonPostTask(context, this, jSONObject, 2);
                    // Set the previous task's flag and hand the new task a fresh one
                    if (this.requestInFlight != null) {
                        this.requestInFlight[0] = true;
                    }
                    this.requestInFlight = new boolean[1];
                    jsonToPostTask.tokenTimeOutNotified = this.requestInFlight;
                    jsonToPostTask.execute("https://service.example/computer/baiduDish");
                } catch (Exception e) {
                    int defaultValue = AppConstants.DEFAULT_VALUE;
                    if (this.errorCallback != null) {
                        this.errorCallback.onEvent();
                    }
                }
                break;
            case 2:
                // Case 2 expects msg.obj to be a String: either a status marker or the JSON reply
                // body.
                String str = (String) msg.obj;
                if (str.equals("error")) {
                    if (errorCallback != null) {
                        errorCallback.onEvent();
                        return;
                    }
                    return;
                } else if (str.equals("tokenTimeOut")) {
                    return;
                } else {
                    if (str.equals("no network")) {
                        if (noNetworkCallback != null) {
                            noNetworkCallback.onEvent();
                            return;
                        }
                        return;
                    }
                    Gson gson = new Gson();
                    try {
                        // Any parse failure or runtime exception in this block, such as a null
                        // results list, is caught and falls through to errorCallback.
                        ResponseArrayResult responseArrayResult = gson.fromJson(str, new CalorieResponseToken().getType());
                        List<Calorie> result = responseArrayResult.results;
                        if (result.isEmpty() && successCallback != null) {
                            this.successCallback.onValue(result);
                            return;
                        } else if (result.get(0).getName() != null && result.get(0).getName().equals("Non-cuisine") && successCallback != null) {
                            this.successCallback.onValue(new ArrayList<>());
                            return;
                        } else {
                            if (successCallback != null) {
                                this.successCallback.onValue(result);
                                return;
                            }
                        }
                    } catch (Exception e3) {
                        int defaultValue = AppConstants.DEFAULT_VALUE;
                    }
                    // Reached after an exception or when successCallback is null, so a missing
                    // success callback turns a good reply into an error event.
                    if (this.errorCallback != null) {
                        errorCallback.onEvent();
                        return;
                    }
                    return;
                }
        }
    }
}

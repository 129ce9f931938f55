/*
 * Static helpers that hand other code a narrow set of app services: event logging through
 * Analytics.EventTracker, image loading through Glide, HTTP calls through HttpClient with OkHttp
 * callbacks, app and device details from AppInfo, string decryption and AES, channel and
 * install-day values, and fixed ids. The class keeps no state of its own; each method forwards to
 * one service and adapts the result into an Action callback or a return value. Image and HTTP
 * methods return at once and report results later through their callbacks.
 */
package app.plant.identification.adad.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import app.plant.identification.App;
import app.plant.identification.activitys.PlantInfoActivity;
import app.plant.identification.statistics.utils.AppConfig;
import app.plant.identification.statistics.utils.ChannelInfo;
import app.plant.identification.statistics.utils.action.Action0;
import app.plant.identification.statistics.utils.action.Action1;
import app.plant.identification.thirdlib.repository.http.HttpClient;
import appinfo.AppInfo;
import app.plant.identification.thirdlib.utils.crypto.AesCipher;
import app.plant.identification.utils.Analytics;

import apps.plant.identification.plantinfo.utils.CoreUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BridgeUtils {

    /**
     * Each saveLog overload forwards its arguments unchanged to the track overload of the same
     * arity.
     */
    public static void saveLog(String page, String module, String eventGroup, String eventName,
                               String eventAction, String eventCategory,  String remarks, String pre, String version) {
        Analytics.EventTracker.track(page, module, eventGroup, eventName, eventAction, eventCategory, remarks, pre, version);
    }

    public static void saveLog(String page, String module, String eventGroup, String eventName,
                               String eventAction) {
        Analytics.EventTracker.track(page, module, eventGroup, eventName, eventAction);
    }

    public static void saveLog(String page, String module, String eventGroup) {
        Analytics.EventTracker.track(page, module, eventGroup);
    }

    /**
     * Returns the Application instance held by App.
     */
    public static Application getApplication() {
        return App.getApp();
    }

    /**
     * Forwards input to CoreUtils.decrypt and returns its result unchanged.
     */
    public static String de(String input) {
        return CoreUtils.decrypt(input);
    }

    public static void showDialog(Bundle extras) {
    }

    /**
     * With params, each map entry becomes a request header on a GlideUrl, so an empty map loads
     * with no extra headers; with null params the bare url string is loaded. In both branches a
     * null placeholder skips the placeholder option, and Glide.with(context) ties the load to that
     * context's lifecycle.
     */
    public static void showImage(Context context, String url, Drawable placeHolder, Map<String, String> params, ImageView imageView) {
        if(params != null) {
            LazyHeaders.Builder builder = new LazyHeaders.Builder();
            for(Map.Entry<String, String> entry : params.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }

            LazyHeaders headers = builder.build();
            GlideUrl glideUrl = new GlideUrl(url, headers);
            RequestBuilder<Drawable> glideRequestBuilder = Glide.with(context).load(glideUrl);
            if(placeHolder != null) {
                glideRequestBuilder = glideRequestBuilder.apply(RequestOptions.placeholderOf(placeHolder));
            }
            glideRequestBuilder.into(imageView);
        } else {
            RequestBuilder<Drawable> glideRequestBuilder = Glide.with(context).load(url);
            if(placeHolder != null) {
                glideRequestBuilder = glideRequestBuilder.apply(RequestOptions.placeholderOf(placeHolder));
            }
            glideRequestBuilder.into(imageView);
        }
    }

    /**
     * Same request building as the ImageView overload, but the decoded drawable goes to a
     * SimpleTarget that passes it to callback. onResourceReady fires only on success, so a failed
     * load never reaches callback; a null callback still lets the load run and discards the
     * result.
     */
    public static void showImage(Context context, String url, Drawable placeHolder, Map<String, String> params, final Action1<Drawable> callback) {
        if(params != null) {
            LazyHeaders.Builder builder = new LazyHeaders.Builder();
            for(Map.Entry<String, String> entry : params.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }

            LazyHeaders headers = builder.build();
            GlideUrl glideUrl = new GlideUrl(url, headers);
            RequestBuilder<Drawable> glideRequestBuilder = Glide.with(context).load(glideUrl);
            if(placeHolder != null) {
                glideRequestBuilder = glideRequestBuilder.apply(RequestOptions.placeholderOf(placeHolder));
            }
            glideRequestBuilder.into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>(){
                @Override
                public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> glideAnimation) {
                    if(callback != null) {
                        callback.call(resource);
                    }
                }
            });
        } else {
            RequestBuilder<Drawable> glideRequestBuilder = Glide.with(context).load(url);
            if(placeHolder != null) {
                glideRequestBuilder = glideRequestBuilder.apply(RequestOptions.placeholderOf(placeHolder));
            }
            glideRequestBuilder.into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>(){
                @Override
                public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> glideAnimation) {
                    if(callback != null) {
                        callback.call(resource);
                    }
                }
            });
        }
    }

    /**
     * asBitmap makes Glide decode to a Bitmap instead of a Drawable; headers, placeholder and
     * callback are handled as in the Drawable overload.
     */
    public static void showImageAsBitmap(Context context, String url, Drawable placeHolder, Map<String, String> params, final Action1<Bitmap> callback) {
        if(params != null) {
            LazyHeaders.Builder builder = new LazyHeaders.Builder();
            for(Map.Entry<String, String> entry : params.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }

            LazyHeaders headers = builder.build();
            GlideUrl glideUrl = new GlideUrl(url, headers);
            RequestBuilder<Bitmap> glideRequestBuilder = Glide.with(context).asBitmap().load((Object) glideUrl);
            if(placeHolder != null) {
                glideRequestBuilder = glideRequestBuilder.apply(RequestOptions.placeholderOf(placeHolder));
            }
            glideRequestBuilder.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
                    if(callback != null) {
                        callback.call(resource);
                    }
                }
            });
        } else {
            RequestBuilder<Bitmap> glideRequestBuilder = Glide.with(context).asBitmap().load(url);
            if(placeHolder != null) {
                glideRequestBuilder = glideRequestBuilder.apply(RequestOptions.placeholderOf(placeHolder));
            }
            glideRequestBuilder.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> animation) {
                    if(callback != null) {
                        callback.call(resource);
                    }
                }
            });
        }
    }

    /**
     * Builds a new PictureNotification on each call and passes all arguments through to its show
     * method.
     */
    public static void showPictureNotification(Context context, String adId, String title, Drawable bitmap, String adContent, String appIcon, Action0 callback) {
        new PictureNotification(context)
                .show(adId, title, bitmap, adContent, appIcon, callback);
    }

    /**
     * Returns the fully qualified class name of PlantInfoActivity, so a caller can target it by
     * name without a compile-time reference.
     */
    public static String getProxyActivityName() {
        return PlantInfoActivity.class.getName();
    }

    /**
     * onFailure carries the IOException from the call itself; onResponse separates HTTP outcomes,
     * since isSuccessful is true only for status codes 200 to 299.
     */
    public static void post(String url, String requestBody, Map<String, String> params, final Action1<InputStream> callback, final Action1<Exception> errorCallback) {
        HttpClient.post(url, requestBody, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(errorCallback != null) {
                    errorCallback.call(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.isSuccessful()) {
                    if(callback != null) {
                        // The response stays open here: the stream is handed over, and the
                        // callback must read and close it to release the connection.
                        callback.call(response.body().byteStream());
                    }
                } else {
                    // A non-success body is unused, so the response is closed before reporting; a
                    // 404, for example, arrives as an Exception whose message is the response's
                    // status message.
                    response.close();
                    if(errorCallback != null) {
                        errorCallback.call(new Exception(response.message()));
                    }
                }
            }
        });
    }

    /**
     * Mirrors post without a request body; the same success, failure and stream-ownership rules
     * apply.
     */
    public static void get(String url, Map<String, String> params, final Action1<InputStream> callback, final Action1<Exception> errorCallback) {
        HttpClient.get(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(errorCallback != null) {
                    errorCallback.call(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.isSuccessful()) {
                    if(callback != null) {
                        callback.call(response.body().byteStream());
                    }
                } else {
                    response.close();
                    if(errorCallback != null) {
                        errorCallback.call(new Exception(response.message()));
                    }
                }
            }
        });
    }

    /**
     * Returns whatever AppInfo.getUserId yields for the application context.
     */
    public static String getAndroidId() {
        return AppInfo.getUserId(App.getContext());
    }

    public static int getVersionCode() {
        return AppInfo.getVersionCode(App.getContext());
    }

    public static String getVersionName() {
        return AppInfo.getVersionName(App.getContext());
    }

    /**
     * The flag picks the direction: true encrypts content with AesCipher, false decrypts it.
     */
    public static String dealForAes(String content, boolean encrypt) {
        if(encrypt) {
            return AesCipher.encrypt(content);
        } else {
            return AesCipher.decrypt(content);
        }
    }

    /**
     * Reads the channel from the ChannelInfo singleton on each call.
     */
    public static String getUserChannel() {
        return ChannelInfo.getInstance().getChannel();
    }

    /**
     * Passes AppConfig.getDaysSince through unchanged.
     */
    public static long getInstallDay() {
        return AppConfig.getDaysSince();
    }

    public static int getIconId() {
        return 2131624044;
    }

    public static int getProductId() {
        return 140;
    }
}

package network;

import app.ui.dialog.AlertDialogBuilder;

import android.text.TextUtils;

import http.HttpUrlBuilder;
import http.Interceptor;
import http.RequestBuilder;
import http.HttpResponse;
import http.UrlBuilderProvider;

import chain.Chain;

public final class SchemeSplitInterceptor implements Interceptor {
    @Override
    public final HttpResponse intercept(Chain chain) {
        // Empty, so the request is passed on unchanged
        String apiUrl = "";

        AlertDialogBuilder request = chain.request;

        // Once apiUrl is non-empty, the request's URL is rebuilt from it before the request is
        // passed on.
        if (!TextUtils.isEmpty(apiUrl)) {

            HttpUrlBuilder newUrlBuilder = ((UrlBuilderProvider) request.urlProvider).newBuilder();

            String[] split = apiUrl.split("://");

            if (split.length == 1) {
                newUrlBuilder.setEncodedPath(apiUrl);
            } else {
                newUrlBuilder.setScheme(split[0]);
                newUrlBuilder.setEncodedPath(split[1]);
            }

            // The new URL reaches the chain only through this rebuilt request.
            RequestBuilder newRequestBuilder = request.toBuilder();

            newRequestBuilder.url = newUrlBuilder.build();

            request = newRequestBuilder.build();
        }

        return chain.proceed(request);
    }
}

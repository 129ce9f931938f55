/*
 * An OkHttp interceptor that can rewrite each request's scheme and path from a configured URL
 * string before passing the request down the chain. Because apiUrl is empty, the rewrite block is
 * skipped and every request is forwarded unchanged.
 */
package network;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SchemeSplitInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Empty, so the request is passed on unchanged
        String apiUrl = "";

        Request request = chain.request();

        if (!TextUtils.isEmpty(apiUrl)) {

            HttpUrl.Builder newUrlBuilder = request.url().newBuilder();

            // "/v2/scan" has no "://", so it gives one part and only the path is replaced. With
            // "://" present, the part before it becomes the scheme, and any further "://" pieces
            // beyond index 1 are ignored. Host and port always come from the original request.
            String[] split = apiUrl.split("://");

            if (split.length == 1) {
                newUrlBuilder.encodedPath(apiUrl);
            } else {
                newUrlBuilder.scheme(split[0]);
                newUrlBuilder.encodedPath(split[1]);
            }

            Request.Builder newRequestBuilder = request.newBuilder();

            newRequestBuilder.url(newUrlBuilder.build());

            request = newRequestBuilder.build();
        }

        // proceed is called exactly once, with either the original or the rebuilt request.
        return chain.proceed(request);
    }
}

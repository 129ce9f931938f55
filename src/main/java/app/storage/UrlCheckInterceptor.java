package app.storage;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.AlertDialogBuilder;

import app.http.ActivityTimerTask;
import app.http.HttpResponse;
import app.http.Interceptor;
import app.http.RequestBuilder;

import app.httpchain.InterceptorChain;

import static StringTable.StringDecoder.decode;

public final class UrlCheckInterceptor implements Interceptor {

    static {
        decode(-59777306011346L);
    }

    /**
     * For a URL containing a listed host, the header is rewritten. The request always proceeds,
     * even if that step throws.
     */
    @Override
    public HttpResponse intercept(InterceptorChain chain) {
        AlertDialogBuilder request = chain.request;
        RequestBuilder builder = request.newBuilder();
        // The tag must be an ActivityTimerTask. This cast is outside the try, so any other tag
        // throws and the call fails.
        ActivityTimerTask timerTask = (ActivityTimerTask) request.tag;
        try {
            List<String> domains = new ArrayList<>();
            domains.add(decode(-59468068366034L));
            domains.add(decode(-59528197908178L));

            // The header is replaced only once, for the first listed host the URL contains.
            for (String domain : domains) {
                URL url;
                try {
                    url = new URL(timerTask.url);
                } catch (MalformedURLException e) {
                    // Rethrown unchecked so the outer catch logs it and the request goes out
                    // without the header change.
                    throw new RuntimeException(e);
                }
                if (url.toString().contains(domain)) {
                    builder.headers.removeAll(decode(-59575442548434L));
                    // The value is the decrypted constant with "140" appended.
                    builder.addHeader(decode(-59622687188690L), AesDecryptor.decrypt(decode(-59669931828946L)) + "140");
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chain.proceed(builder.build());
    }
}

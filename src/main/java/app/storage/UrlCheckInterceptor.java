/*
 * An OkHttp interceptor that sets a header on requests whose URL contains one of two listed hosts.
 * The header value is decrypted by AesDecryptor, with "140" appended. Other requests pass on
 * unchanged, and every request is then handed to the chain.
 */
package app.storage;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import static StringTable.StringDecoder.decode;

public final class UrlCheckInterceptor implements Interceptor {

    static {
        decode(-59777306011346L);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        HttpUrl requestUrl = request.url();
        try {
            // The host list and the decrypted value are rebuilt on every request.
            List<String> domains = new ArrayList<>();
            domains.add(decode(-59468068366034L));
            domains.add(decode(-59528197908178L));

            // The header is replaced only once, for the first listed host the URL contains.
            for (String domain : domains) {
                URL url;
                try {
                    url = new URL(requestUrl.toString());
                } catch (MalformedURLException e) {
                    // This RuntimeException is caught by the outer handler, so a bad URL does not
                    // stop the request.
                    throw new RuntimeException(e);
                }
                // contains matches anywhere in the full URL text, including the path and query,
                // not only the host.
                if (url.toString().contains(domain)) {
                    builder.removeHeader(decode(-59575442548434L));
                    builder.addHeader(decode(-59622687188690L), AesDecryptor.decrypt(decode(-59669931828946L)) + "140");
                    break;
                }
            }
        } catch (Exception e) {
            // A failure is printed, and the request goes on with whatever the builder holds at
            // that point.
            e.printStackTrace();
        }
        return chain.proceed(builder.build());
    }
}

/*
 * Builds one shared OkHttp client and Retrofit instance when the class is loaded, and exposes a
 * PlantApi proxy through the static api field. The client lets at most 20 requests run at once,
 * passes each request through SchemeSplitInterceptor and then UrlCheckInterceptor, and uses a
 * 15-second connect timeout and 30-second read and write timeouts. Retrofit turns each call into
 * an RxJava 3 Observable and converts bodies with Gson.
 */
package app.api;

import network.SchemeSplitInterceptor;

import app.storage.UrlCheckInterceptor;

import com.google.gson.Gson;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import StringTable.StringDecoder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiClient {

    public static final PlantApi api;
    public static Retrofit retrofit;

    static {
        // The shared Retrofit instance is built once and reused.
        if (retrofit == null) {
            // The base URL comes from StringDecoder at class initialization and is used only to
            // resolve the relative URLs that callers pass.
            String baseUrl = StringDecoder.decode(-55744331720402L);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            Dispatcher dispatcher = new Dispatcher();
            // Requests beyond 20 running at once, across all hosts, wait in the dispatcher's queue
            // until a slot frees.
            dispatcher.setMaxRequests(20);
            clientBuilder.dispatcher(dispatcher);
            SchemeSplitInterceptor interceptor = new SchemeSplitInterceptor();
            // Application interceptors run in the order they are added, so SchemeSplitInterceptor
            // sees each request before UrlCheckInterceptor does.
            clientBuilder.addInterceptor(interceptor);
            clientBuilder.addInterceptor(new UrlCheckInterceptor());
            clientBuilder.retryOnConnectionFailure(true);
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(15, unit);
            long timeout = 30;
            clientBuilder.readTimeout(timeout, unit);
            clientBuilder.writeTimeout(timeout, unit);
            OkHttpClient client = clientBuilder.build();
            // The base URL must end in '/', or relative URLs resolve wrongly (baseUrl checks it).
            // Calls from PlantApi are created on Schedulers.io(), so callers need not pick a
            // scheduler.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .client(client)
                    .build();
        }
        // api is bound to the Retrofit built here, so assigning retrofit later does not change the
        // proxy.
        api = retrofit.create(PlantApi.class);
    }
}

package app.api;

import network.SchemeSplitInterceptor;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.EmptySet;

import app.image.BitmapCopier;

import app.http.Dispatcher;
import app.http.HttpClient;
import app.http.HttpClientBuilder;
import app.http.HttpUrl;
import app.http.HttpUrlBuilder;

import app.codec.StringDecoder;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.o000O0o_2;
import retrofit2.o000OO_2;
import retrofit2.o000Oo0_2;

public abstract class ApiClient {

    public static final PlantApi api;

    static {
        // The shared Retrofit instance is built once and reused by later readers of
        // BitmapCopier.retrofit.
        if (BitmapCopier.retrofit == null) {
            String baseUrl = StringDecoder.decode(-55744331720402L);
            EmptySet emptySet = EmptySet.INSTANCE;
            HttpClientBuilder clientBuilder = new HttpClientBuilder();
            Dispatcher dispatcher = new Dispatcher();
            // The limit is written under the dispatcher's own lock, then promoteAndExecute applies
            // it to any queued calls.
            synchronized (dispatcher) {
                dispatcher.maxRequests = 20;
            }
            dispatcher.promoteAndExecute();
            clientBuilder.dispatcher = dispatcher;
            SchemeSplitInterceptor interceptor = new SchemeSplitInterceptor();
            clientBuilder.interceptors.add(interceptor);
            // Connect gives up after 15 s, reads and writes after 30 s; failed connections are
            // retried.
            clientBuilder.retryOnConnectionFailure = true;
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(15, unit);
            long timeout = 30;
            clientBuilder.readTimeout(timeout, unit);
            clientBuilder.writeTimeout(timeout, unit);
            HttpClient client = new HttpClient(clientBuilder);
            o000Oo0_2 builder = new o000Oo0_2();
            HttpUrlBuilder urlBuilder = new HttpUrlBuilder();
            urlBuilder.parse(null, baseUrl);
            HttpUrl url = urlBuilder.build();
            List pathSegments = url.pathSegments;
            // The last path segment must be empty, meaning the base URL ends in '/', or relative
            // URLs resolve wrongly.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + url);
            }
            builder.OooO0O0 = url;
            Scheduler scheduler = Schedulers.io();
            if (scheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            // Calls from PlantApi are created on Schedulers.io(), so callers need not pick a
            // scheduler.
            RxJava3CallAdapterFactory callAdapterFactory = new RxJava3CallAdapterFactory(scheduler);
            builder.OooO0Oo.add(callAdapterFactory);
            Gson gson = new Gson();
            GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
            builder.OooO0OO.add(converterFactory);
            builder.OooO00o = client;
            BitmapCopier.retrofit = builder.OooO00o();
        }
        o000Oo0_2 retrofit = BitmapCopier.retrofit;
        // Only interfaces can back a dynamic proxy.
        if (!PlantApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // 서비스 인터페이스와 상위 인터페이스의 타입 파라미터 검증
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(PlantApi.class);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != PlantApi.class) {
                    message.append(" which is an interface of ");
                    message.append(PlantApi.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // When this flag is set, each non-static method is passed to OooO0OO up front. Default
        // methods are skipped when platform.OooO00o is true.
        if (retrofit.OooO0o) {
            o000OO_2 platform = o000OO_2.OooO0OO;
            for (Method method : PlantApi.class.getDeclaredMethods()) {
                if ((!platform.OooO00o || !method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.OooO0OO(method);
                }
            }
        }
        // All PlantApi calls go through this single proxy, created once when the class loads.
        api = (PlantApi) Proxy.newProxyInstance(PlantApi.class.getClassLoader(), new Class[]{PlantApi.class},
                new o000O0o_2(retrofit));
    }
}

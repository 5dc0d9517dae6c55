/*
 * Builds and caches one Retrofit per base URL, and all of them share a single OkHttpClient, so the
 * connection pool and the interceptor are common to every service. getRetrofit is synchronized and
 * is the only caller of getClient, so the lazy client is created only once.
 */
package com.client.ytkorean.library_base.net;

import com.client.ytkorean.library_base.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per base url, reading JSON with Gson and answering with RxJava 2 Observables.
 * Every request carries the signed-in user's token.
 */
public class ApiClient {
    private static final Map<String, Retrofit> retrofits = new HashMap<>();
    private static OkHttpClient client;

    public static synchronized Retrofit getRetrofit(String baseUrl) {
        // The cache is keyed by the exact string, so the same host written with and without a
        // trailing slash gives two instances. Retrofit throws for a base URL that does not end in
        // a slash.
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    private static OkHttpClient getClient() {
        if (client == null) {
            // Waits 15 s to connect and 30 s between reads. The interceptor sets the header at
            // send time from BaseApplication.token, so signing in or out applies to the next
            // request without rebuilding the client; a null token is sent as an empty value.
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("token", BaseApplication.token == null ? "" : BaseApplication.token)
                            .build()))
                    .build();
        }
        return client;
    }
}

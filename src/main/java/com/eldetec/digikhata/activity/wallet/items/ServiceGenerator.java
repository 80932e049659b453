package com.eldetec.digikhata.activity.wallet.items;

import com.eldetec.digikhata.activity.wallet.Urls;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit services against Urls.urls, each call carrying the given authorization header. */
public class ServiceGenerator {
    public static <S> S createService(Class<S> serviceClass, String authToken) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("authorization", authToken == null ? "" : authToken).build()))
                .build();
        return new Retrofit.Builder().baseUrl(Urls.urls).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(serviceClass);
    }
}

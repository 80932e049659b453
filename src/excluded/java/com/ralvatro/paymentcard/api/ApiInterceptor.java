/*
 * OkHttp interceptor that hands each request chain to Api.interceptRequest and returns the
 * response that call produces.
 */
package com.ralvatro.paymentcard.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ApiInterceptor implements Interceptor {
    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return Api.interceptRequest(chain);
    }
}

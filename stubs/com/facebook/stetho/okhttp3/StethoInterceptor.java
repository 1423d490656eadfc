// Stand-in for Stetho's OkHttp 3 network interceptor (com.facebook.stetho.okhttp3). Stetho's
// inspector is not here, so the interceptor only passes each request on down the chain.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}

/*
 * Builds a Retrofit service of type T lazily and caches it until mIsAdapterDirty is set again.
 * createService checks the flag under the read lock and, when it is dirty, rebuilds under the
 * write lock. createRetrofit puts together the OkHttp client and the Retrofit instance: the header
 * hook, debug logging, fixed timeouts, then the client hook. Subclasses must set mServiceUrl,
 * normally in initServiceUrl, before the first build.
 */
package com.core.nautical.retrofit;

import com.core.nautical.NauticalCoreApplication;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import interceptor.HeadersInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RetrofitServiceProvider<T> extends BaseRetrofitService {

    final Class<T> mRetrofitClass;
    protected String mServiceUrl;
    protected T mService;

    public RetrofitServiceProvider(Class<T> retrofitClass) {
        mRetrofitClass = retrofitClass;
    }

    protected Converter.Factory getConverterFactory() {
        return GsonConverterFactory.create();
    }

    /**
     * The read lock cannot be upgraded to a write lock, so it is released before updateService
     * takes the write lock.
     */
    public T createService() {
        READ_LOCK.lock();
        try {
            if (!mIsAdapterDirty) return mService;
        } finally {
            READ_LOCK.unlock();
        }
        updateService();
        return mService;
    }

    private void updateService() {
        WRITE_LOCK.lock();
        try {
            // The flag is checked again because another thread may have rebuilt the service
            // between the read-lock release and this lock, so concurrent callers build it only
            // once.
            if (!mIsAdapterDirty) return;
            mService = createRetrofit().create(mRetrofitClass);
            mIsAdapterDirty = false;
        } finally {
            WRITE_LOCK.unlock();
        }
    }

    protected void onAddHeaders(final HeadersInterceptor.Builder builder) {
    }

    protected void attachHeadersInterceptor(final OkHttpClient.Builder okHttpBuilder, HeadersInterceptor headers) {
        if (headers.hasHeaders()) {
            okHttpBuilder.addInterceptor(headers);
        }
    }

    protected void attachLoggingToBuilder(OkHttpClient.Builder builder) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(interceptor);
    }

    protected void onOkHttpClientBuild(final OkHttpClient.Builder builder) {
    }


    /**
     * Both RxJava 1 and RxJava 2 call adapters are registered, so service interfaces may return
     * either library's types; IRevGeoCode returns an RxJava 1 Observable.
     */
    protected Retrofit createRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(mServiceUrl)
            .addConverterFactory(getConverterFactory())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        final HeadersInterceptor.Builder headersBuilder = new HeadersInterceptor.Builder();
        onAddHeaders(headersBuilder);

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

        // The interceptor is only added when onAddHeaders put at least one header into the
        // builder.
        attachHeadersInterceptor(okHttpBuilder, headersBuilder.build());

        if (NauticalCoreApplication.isDebuggable()) {
            attachLoggingToBuilder(okHttpBuilder);
        }

        final TimeUnit sec = TimeUnit.SECONDS;
        okHttpBuilder.connectTimeout(60, sec);
        okHttpBuilder.readTimeout(60, sec);

        // The hook runs after the 60-second defaults are set, so an override can replace those
        // timeouts or add interceptors.
        onOkHttpClientBuild(okHttpBuilder);

        builder.client(okHttpBuilder.build());
        return builder.build();
    }
}

package com.seltevex.recruit.di.modules

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.seltevex.recruit.restapi.network.NetworkClientI
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import com.seltevex.recruit.utils.GsonUtil

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The network objects the repositories are injected with. They are the authenticated client's:
 * one OkHttpClient (authorization and role headers, API version, token refresh on 401) for the
 * whole app, and a Retrofit on the same base URL.
 */
@Module
class NetworkModule {

    @Singleton
    @Provides
    internal fun provideGson(): Gson = GsonUtil.gson

    @Singleton
    @Provides
    internal fun provideOkHttpClient(): OkHttpClient = RetrofitNetworkClient.okHttpClient

    @Singleton
    @Provides
    internal fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(RetrofitNetworkClient.mRetrofit.baseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()

    @Singleton
    @Provides
    internal fun provideNetworkClientI(): NetworkClientI = RetrofitNetworkClient
}

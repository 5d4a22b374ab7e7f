/*
 * Builds the app's two network stacks as singletons: a gRPC channel with a coroutine stub, and an
 * OkHttp client with Retrofit for the AlnoNiaApi interface. Both send the access token as a Bearer
 * Authorization header. The channel reads the token as each call starts; the OkHttp client adds
 * the prefix to whatever value the caller set. System properties can point either stack elsewhere,
 * and when a property is unset or empty the Constants addresses are used.
 */
package com.alnonia.android.di.module

import android.app.Application
import api.v1.ApiServiceGrpcKt
import com.alnonia.android.data.network.AlnoNiaApi
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.utils.Constants
import dagger.Module
import dagger.Provides
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.ManagedChannel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.okhttp.OkHttpChannelBuilder
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetworkModule {

    /**
     * gRPC lowercases key names, so this header goes out as "authorization", and the ASCII
     * marshaller sends the value as plain text.
     */
    private val AUTHORIZATION = Metadata.Key.of("Authorization", Metadata.ASCII_STRING_MARSHALLER)

    /**
     * TLS to API_URL:443. The system property "alnonia.api" ("host:port") points the channel at
     * the stand-in server instead, in plaintext. Every call carries "Authorization: Bearer <token>"
     * with the access token stored at that moment, when there is one.
     */
    @Provides
    @Singleton
    fun provideChannel(application: Application): ManagedChannel {
        val target = System.getProperty("alnonia.api")
        val builder = if (target.isNullOrEmpty()) {
            OkHttpChannelBuilder.forAddress(Constants.API_URL, 443).useTransportSecurity()
        } else {
            // Splits at the last colon, so "host:9000" gives host "host" and port 9000. A value
            // with no colon, or with a port that is not a number, makes toInt throw
            // NumberFormatException, and the channel cannot be provided.
            OkHttpChannelBuilder.forAddress(target.substringBeforeLast(':'), target.substringAfterLast(':').toInt())
                .usePlaintext()
        }
        return builder.intercept(object : ClientInterceptor {
            override fun <ReqT, RespT> interceptCall(
                method: MethodDescriptor<ReqT, RespT>,
                callOptions: CallOptions,
                next: Channel
            ): ClientCall<ReqT, RespT> =
                object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(next.newCall(method, callOptions)) {
                    override fun start(responseListener: ClientCall.Listener<RespT>, headers: Metadata) {
                        // The token is read as each call starts, not when the channel is built, so
                        // a token stored later applies to the next call without rebuilding the
                        // channel. When there is no token, the call goes out without the header.
                        SharedPreferenceHelper.getInstance(application).accessToken?.let {
                            headers.put(AUTHORIZATION, "Bearer $it")
                        }
                        // This must come after the header is added, because start sends the
                        // headers.
                        super.start(responseListener, headers)
                    }
                }
        }).build()
    }

    @Provides
    @Singleton
    fun provideApiService(channel: ManagedChannel): ApiServiceGrpcKt.ApiServiceCoroutineStub {
        return ApiServiceGrpcKt.ApiServiceCoroutineStub(channel)
    }

    /**
     * The upload client. AlnoNiaApi passes the raw access token as the Authorization header; it
     * goes out as "Bearer <token>", the same form as on the gRPC calls.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(application: Application): OkHttpClient {
        return OkHttpClient.Builder()
            .cache(Cache(application.cacheDir, Constants.CACHE_SIZE))
            .connectTimeout(Constants.CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(Constants.WRITE_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(Constants.READ_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request()
                val token = request.header("Authorization")
                // A value that already starts with "Bearer " is left alone, so "Bearer abc" is not
                // doubled, while "abc" becomes "Bearer abc". Requests without the header pass
                // through unchanged.
                if (token == null || token.startsWith("Bearer ")) chain.proceed(request)
                else chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
            }
            .build()
    }

    /**
     * BASE_URL, or the system property "alnonia.upload" (e.g. "http://127.0.0.1:8080/") for the
     * stand-in server.
     */
    @Provides
    @Singleton
    fun provideRetrofitInstance(okHttpClient: OkHttpClient): Retrofit {
        val baseUrl = System.getProperty("alnonia.upload")
        return Retrofit.Builder()
            .baseUrl(if (baseUrl.isNullOrEmpty()) Constants.BASE_URL else baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun getApiClient(retrofit: Retrofit): AlnoNiaApi {
        // Retrofit builds a proxy that implements AlnoNiaApi, and each of its calls runs through
        // the OkHttp client above with its Bearer interceptor.
        return retrofit.create(AlnoNiaApi::class.java)
    }
}

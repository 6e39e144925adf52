/*
 * Builds the shared networking stack: a lazily created HttpApi from a Retrofit builder holding
 * Moshi and Gson converters and the API_DOMAIN base URL, over an OkHttp client with 30-second
 * timeouts, body logging and fixed headers. Dagger receives that same instance through
 * provideRepository. The top-level helpers encode string maps as JSON request bodies and decode
 * the error bodies of 500 responses into BaseResponse.
 */
package com.example.ralranex.http

import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.tools.API_DOMAIN
import com.example.ralranex.tools.AUTHORIZATION_TOKEN
import com.example.ralranex.tools.BLACK_BOX_TOKEN
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
object HttpClient {
    /**
     * The client is attached to the shared builder only here, just before build; lazy runs this
     * once, so later changes to client or retrofit do not reach the built service.
     */
    val retrofitService: HttpApi by lazy {
        retrofit.client(client)
        retrofit.build().create(HttpApi::class.java)
    }


    /**
     * No scope annotation, but every call returns the same lazy instance.
     */
    @Provides
    fun provideRepository(): HttpApi {
        return retrofitService
    }
}

/**
 * Maps a field such as fooBar to foo_bar; getBodyErrorResponse uses it, so field names there
 * follow this policy, while the Moshi helpers match names as written.
 */
var gson: Gson = GsonBuilder()
    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
    .create()

val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

/**
 * Added before the header interceptor, so the logged requests do not show the headers added below.
 */
val logging = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

var client: OkHttpClient = OkHttpClient.Builder()
    .connectTimeout(30L, TimeUnit.SECONDS)
    .readTimeout(30L, TimeUnit.SECONDS)
    .writeTimeout(30L, TimeUnit.SECONDS)
    .addInterceptor(logging)
    .addInterceptor(object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            // addHeader appends rather than replaces, and the token values are read as each
            // request is built.
            val requestBuilder = original
                .newBuilder()
                // 预定义请求头
                .addHeader("content-type", "application/json")
                .addHeader("Device", "Android")
                .addHeader("Authorization", AUTHORIZATION_TOKEN)
                .addHeader("Lang", "id")
                .addHeader("blackbox", BLACK_BOX_TOKEN)
                .build()
            return chain.proceed(requestBuilder)
        }
    })
    .build()

/**
 * Retrofit asks converter factories in order and the Moshi one is added first, so Moshi decodes
 * the HttpApi bodies.
 */
val retrofit: Retrofit.Builder = Retrofit.Builder()
    .addConverterFactory(MoshiConverterFactory.create(moshi))
    .addConverterFactory(GsonConverterFactory.create(gson))
    .baseUrl(API_DOMAIN)

/**
 * For example, mapOf("page" to "1") becomes {"page":"1"} and an empty map becomes {}; values are
 * always sent as JSON strings.
 */
fun Map<String, String>.toRequestBody(): RequestBody {
    val jsonAdapter = moshi.adapter<Map<*, *>>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        )
    )
    val json = jsonAdapter.toJson(this)
    return json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}

/**
 * For 200, this returns the HTTP reason; for 500, the message from the error body, or the reason
 * if that is missing; for anything else, the reason. Reading the error body consumes it, so use
 * only one helper per response, and a malformed body throws from fromJson.
 */
fun retrofit2.Response<*>.getErrorMessage(): String {
    return when (code()) {
        200 -> message()
        500 -> {
            val baseAdapter = moshi.adapter<BaseResponse<Any>>(
                Types.newParameterizedType(
                    BaseResponse::class.java,
                    Any::class.java
                )
            )
            val body = errorBody()?.let { baseAdapter.fromJson(it.string()) }
            body?.message ?: message()
        }
        else -> message()
    }
}

fun retrofit2.Response<*>.getErrorResponse(): BaseResponse<Any>? {
    return when (code()) {
        200 -> null
        500 -> {
            val baseAdapter = moshi.adapter<BaseResponse<Any>>(
                Types.newParameterizedType(
                    BaseResponse::class.java,
                    Any::class.java
                )
            )
            errorBody()?.let { baseAdapter.fromJson(it.string()) }
        }
        else -> null
    }
}

/**
 * The reified T lets the TypeToken capture the full BaseResponse<T> type for Gson, which applies
 * the underscore naming policy, unlike the Moshi-based helpers above.
 */
inline fun <reified T> retrofit2.Response<*>.getBodyErrorResponse(): BaseResponse<T>? {
    return when (code()) {
        200 -> null
        500 -> {
            errorBody()?.let {
                gson.fromJson<BaseResponse<T>>(it.string(), object : TypeToken<BaseResponse<T>>() {}.type)
            }
        }
        else -> null
    }
}

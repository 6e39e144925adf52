package com.example.ralranex.http

import dagger.Module
import dagger.Provides

@Module
object HttpClient {
    val retrofitService: HttpApi by lazy {
        // The client must be set before build(), or Retrofit uses a default OkHttpClient.
        retrofit.client(client)
        retrofit.build().create(HttpApi::class.java)
    }


    /**
     * Unscoped, but every injection gets the one lazy instance.
     */
    @Provides
    fun provideRepository(): HttpApi {
        return retrofitService
    }
}

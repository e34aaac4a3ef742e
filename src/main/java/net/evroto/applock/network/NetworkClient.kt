package net.evroto.applock.network

import com.google.gson.f
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object NetworkClient{

    private val httpClient: OkHttpClient

    private  val retrofit :Retrofit

    /**
     * httpClient is built first because retrofit below takes it.
     */
    init {
        httpClient = OkHttpClient.Builder().apply {
            b(30, TimeUnit.SECONDS)
        }.build()

        retrofit = Retrofit.Builder()
                .baseUrl("https://backend.example")
                .addConverterFactory(GsonConverterFactory.create(f().sT().sU()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.BG()))
                .a(httpClient)
                .build()

    }

    /**
     * Declared after init, so retrofit is already set when this runs; moving it above init would
     * read an unset field.
     */
    val api:NetworkInterface = retrofit.create(NetworkInterface::class.java)

}

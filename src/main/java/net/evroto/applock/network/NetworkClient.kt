/*
 * NetworkClient is a singleton that is built on first access. It holds an OkHttp client with a
 * 30-second read timeout and a Retrofit instance. The base URL is read from the app context
 * through getValue, with a fallback. Retrofit uses lenient Gson parsing and an RxJava2 adapter
 * that subscribes on the io scheduler.
 */
package net.evroto.applock.network

import com.google.gson.GsonBuilder
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import net.evroto.applock.app.LockApp
import net.evroto.applock.utils.getValue
import java.util.concurrent.TimeUnit

object NetworkClient{

    private val httpClient: OkHttpClient

    private  val retrofit :Retrofit

    init {
        httpClient = OkHttpClient.Builder().apply {
            readTimeout(30, TimeUnit.SECONDS)
        }.build()

        retrofit = Retrofit.Builder()
                .baseUrl(LockApp.mContext.getValue("api_base_url", "https://backend.example"))
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(httpClient)
                .build()

    }

    /**
     * Property initializers and init blocks run in textual order, so retrofit is already assigned
     * when this line runs.
     */
    val api:NetworkInterface = retrofit.create(NetworkInterface::class.java)

}

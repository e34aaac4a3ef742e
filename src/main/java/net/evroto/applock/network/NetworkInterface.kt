/*
 * Both endpoints send their map as query parameters and yield one ApiResponse; the leading slash
 * resolves each path from the host root.
 */
package net.evroto.applock.network

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface NetworkInterface{

    @GET("/rrc")
    fun fetchRc(@QueryMap params: Map<String,String>):Single<ApiResponse>

    @GET("/validate_rc")
    fun validateRc(@QueryMap params:Map<String,String>):Single<ApiResponse>

}

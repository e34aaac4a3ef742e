package net.evroto.applock.network

import io.reactivex.o
import retrofit2.b.f
import retrofit2.b.u

interface NetworkInterface{

    /**
     * A leading slash resolves from the base URL's host root, dropping any base path.
     */
    @f("/rrc")
    fun fetchRc(@u params: Map<String,String>):o<ApiResponse>

    @f("/validate_rc")
    fun validateRc(@u params:Map<String,String>):o<ApiResponse>

}

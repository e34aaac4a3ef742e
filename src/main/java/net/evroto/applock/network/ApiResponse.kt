/*
 * Gson maps the JSON code field onto ret, which stays 0 if absent.
 */
package net.evroto.applock.network

import com.google.gson.annotations.SerializedName

data class ApiResponse(@SerializedName("code") private var ret: Int = 0){

    val code: Int
        get() = ret

    override fun toString(): String {
        return "ApiResponse(ret=$ret)"
    }
}

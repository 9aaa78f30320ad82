/*
 * Login state: a mutable token, read by RetrofitManager's interceptor, and uid.
 */
package com.syrino.ime.ime_flutter.entity

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("token")
    var token: String?,
    @SerializedName("uid")
    val uid: String?,
)

package com.syrino.ime.ime_flutter.net.bean

import com.google.gson.annotations.SerializedName

/**
 * The backend's envelope: status "200" is success; otherwise message, or else msg, says why.
 */
data class CupidResponse<T>(
    @SerializedName("status")
    val status: String?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("data")
    val data: T?,
    @SerializedName("message")
    val message: String?,
) {
    val isSuccess get() = status == "200"

    val responseMsg get() = message.takeUnless { it.isNullOrEmpty() } ?: msg
}

/*
 * Gson shape of a chat response whose choices each hold a delta with optional text; every field is
 * nullable.
 */
package com.syrino.ime.ime_flutter.entity

import com.google.gson.annotations.SerializedName

data class ChatMessageData(
    @SerializedName("choices")
    val choices: List<Choice>?,
) {
    data class Choice(
        @SerializedName("delta")
        val delta: Delta?,
    )

    data class Delta(
        @SerializedName("content")
        val content: String?,
    )
}

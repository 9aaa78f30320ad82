/*
 * A custom reply: nullable id and content, both defaulting to null.
 */
package com.syrino.ime.ime_flutter.entity

import com.google.gson.annotations.SerializedName

data class KeyboardCustomBean(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("content")
    val content: String? = null,
)

/*
 * Gson model wrapping one nullable content string for an identity.
 */
package com.syrino.ime.ime_flutter.entity

import com.google.gson.annotations.SerializedName

data class KeyboardIdentityBean(
    @SerializedName("content")
    val content: String?,
)

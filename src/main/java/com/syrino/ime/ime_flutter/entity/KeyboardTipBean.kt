/*
 * Gson model wrapping one nullable content string for a tip.
 */
package com.syrino.ime.ime_flutter.entity

import com.google.gson.annotations.SerializedName

data class KeyboardTipBean(
    @SerializedName("content")
    val content: String?,
)

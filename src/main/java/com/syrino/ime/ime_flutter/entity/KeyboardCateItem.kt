package com.syrino.ime.ime_flutter.entity

import com.google.gson.annotations.SerializedName

/**
 * A keyboard tab; type picks its page (see KeyboardPageAdapter).
 */
data class KeyboardCateItem(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: Int?,
)

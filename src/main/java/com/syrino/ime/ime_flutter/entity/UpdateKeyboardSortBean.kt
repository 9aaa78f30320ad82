/*
 * One sort-update entry; only index is non-nullable, and Gson by default leaves null fields out
 * when serializing.
 */
package com.syrino.ime.ime_flutter.entity

import com.google.gson.annotations.SerializedName

data class UpdateKeyboardSortBean(
    @SerializedName("id")
    val id: String?,
    @SerializedName("index")
    val index: Int,
    @SerializedName("type_id")
    val typeId: String?,
    @SerializedName("classify_id")
    val classifyId: Int?,
)

/*
 * Request body wrapping the sort entries under the JSON key list.
 */
package com.syrino.ime.ime_flutter.entity

import com.google.gson.annotations.SerializedName

data class UpdateKeyboardSortReq(
    @SerializedName("list")
    val list: List<UpdateKeyboardSortBean>,
)

/*
 * Gson body of a permission check: one nullable integer status.
 */
package com.syrino.ime.ime_flutter.entity

import com.google.gson.annotations.SerializedName

data class KeyboardCheckPermissionBean(
    @SerializedName("status")
    val status: Int?,
)

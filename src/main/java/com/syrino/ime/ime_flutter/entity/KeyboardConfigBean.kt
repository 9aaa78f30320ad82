/*
 * Keyboard settings as JSON: sex and identity, each with a ta_ counterpart; all four are nullable,
 * mutable and default to null.
 */
package com.syrino.ime.ime_flutter.entity

import com.google.gson.annotations.SerializedName

data class KeyboardConfigBean(
    @SerializedName("sex")
    var sex: String? = null,
    @SerializedName("ta_sex")
    var taSex: String? = null,
    @SerializedName("identity")
    var identity: String? = null,
    @SerializedName("ta_identity")
    var taIdentity: String? = null,
)

/*
 * Declares four string constants in a companion object, so callers read them as AppConstant.NAME
 * without creating an instance.
 */
package com.syrino.ime.ime_flutter.ext

class  AppConstant {

    companion object{
        const val IS_AGREE_POLICY_SPLASH   = "isAgreePolicy"
        const val USER_INFO                = "myInfo"
        const val LOGIN_SSID               = "login_ssid"
        const val LOGIN_TOKEN              = "token"
    }

}

/*
 * Hands out MMKV stores once initSP has initialized MMKV: one shared default store, or a separate
 * store per user whose id is user_ followed by userId.
 */
package com.syrino.ime.ime_flutter.ext

import android.content.Context

import com.tencent.mmkv.MMKV

class SpUtils {
    companion object {

        fun initSP(context: Context) {
            MMKV.initialize(context)
        }

        /**
         * Lazy, so the default store is opened on the first getInstance call, and !! throws if
         * MMKV returns null.
         */
        private val instanceKV by lazy { MMKV.defaultMMKV()!! }

        fun getInstance(): MMKV = instanceKV

        fun userKV(userId: String): MMKV {
            return MMKV.mmkvWithID("user_$userId")
        }
    }
}

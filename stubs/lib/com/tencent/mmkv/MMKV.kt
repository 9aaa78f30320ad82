// Stand-in for com.tencent.mmkv.MMKV: the served MMKV is native Android code only, so each store is
// kept in SharedPreferences of the same id, and values survive a restart.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val preferences: SharedPreferences) {

    fun encode(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: Float) = preferences.edit().putFloat(key, value).commit()

    fun encode(key: String, value: String?) = preferences.edit().putString(key, value).commit()

    fun decodeBool(key: String, defaultValue: Boolean) = preferences.getBoolean(key, defaultValue)

    fun decodeFloat(key: String, defaultValue: Float) = preferences.getFloat(key, defaultValue)

    fun decodeString(key: String): String? = preferences.getString(key, null)

    fun remove(key: String) = preferences.edit().remove(key).commit()

    companion object {
        private lateinit var context: Context

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV? = mmkvWithID("mmkv.default")

        @JvmStatic
        fun mmkvWithID(id: String) = MMKV(context.getSharedPreferences(id, Context.MODE_PRIVATE))
    }
}

/*
 * Reports whether the app may draw overlay windows, logging the Settings.canDrawOverlays result
 * before returning it unchanged.
 */
package com.syrino.ime.ime_flutter.utils

import android.content.Context
import android.provider.Settings

import com.syrino.ime.ime_flutter.ext.logE

object OverlayUtils {
    fun canDrawOverlays(context: Context) : Boolean {
        val checkPermission = Settings.canDrawOverlays(context)
        logE("悬浮窗权限检查结果: $checkPermission", OverlayUtils::class.java.simpleName)
        return checkPermission
    }
}

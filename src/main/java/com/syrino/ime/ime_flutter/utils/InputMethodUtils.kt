/*
 * Tells whether this app's keyboard service is enabled, and whether it is the current default
 * input method, by comparing system-reported input method ids with SELF_KEYBOARD_NAME. Enabled ids
 * come from the secure settings string up to Android 13 and from InputMethodManager on newer
 * versions. The current method comes from the DEFAULT_INPUT_METHOD setting.
 */
package com.syrino.ime.ime_flutter.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager

import com.syrino.ime.ime_flutter.ext.logE

object InputMethodUtils {

    /**
     * Component id in package/class form; both checks use exact string equality against it.
     */
    private const val SELF_KEYBOARD_NAME =
        "com.syrino.ime.flutter/com.syrino.ime.ime_flutter.service.MyKeyboardService"

    private fun getEnabledInputMethods(context: Context): List<String> {
        val enabledInputMethods = ArrayList<String>()
        // Failures are only printed, so the method then returns the ids gathered so far, possibly
        // none, and isSelfEnable reports false unless its id was already among them.
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                val enabledInputMethodsStr = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ENABLED_INPUT_METHODS
                )
                if (!TextUtils.isEmpty(enabledInputMethodsStr)) {
                    // Example: "a/b.C:d/e.F:" splits into three pieces and the filter drops the
                    // empty last one, leaving two ids.
                    val inputMethodList =
                        enabledInputMethodsStr.split(":").filter {
                            it.isNotEmpty()
                        }
                    enabledInputMethods.addAll(inputMethodList)
                }
            } else {
                val inputMethodService =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val enableInputMethodList = inputMethodService.enabledInputMethodList
                enabledInputMethods.addAll(enableInputMethodList.map { it.id.toString() })
            }

        } catch (e:SecurityException) {
            e.printStackTrace()
        } catch (e:Exception) {
            e.printStackTrace()
        }
        return enabledInputMethods

    }

    /**
     * 判断自己的应用输入法是否已启用
     */
    fun isSelfEnable(context: Context): Boolean {
        logE(SELF_KEYBOARD_NAME, "isSelfEnable")
        val enabledInputMethods = getEnabledInputMethods(context)
        logE( enabledInputMethods.toString(), "isSelfEnable")
        return enabledInputMethods.contains(SELF_KEYBOARD_NAME)
    }

    /**
     * 判断当前输入法是否是自己的输入法
     */
    fun isSelfCurrentKeyboard(context: Context): Boolean {
        try {
            val currentInputMethod = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.DEFAULT_INPUT_METHOD
            )
            logE( currentInputMethod , "当前输入法")
            // An unset setting yields null, which never equals the constant, so the result is
            // false.
            return currentInputMethod == SELF_KEYBOARD_NAME
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

}

/*
 * Checks that InputMethodUtils takes its answers from the system. It covers whether this app's
 * declared input method is enabled, whether it is the default input method, and whether drawing
 * overlays is allowed. Before each call, Robolectric shadows and the secure settings are set to
 * the state being tested.
 */
package com.syrino.ime.ime_flutter.utils

import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class InputMethodUtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun statusComesFromTheSystemForThisAppsDeclaredKeyboard() {
        // single() requires the manifest to declare exactly one service for
        // android.view.InputMethod. Zero or several declared services make it throw.
        val declared = context.packageManager
            .queryIntentServices(Intent("android.view.InputMethod"), PackageManager.GET_META_DATA).single()
        val keyboard = InputMethodInfo(context, declared)
        val imm = shadowOf(context.getSystemService(InputMethodManager::class.java))

        assertFalse(InputMethodUtils.isSelfEnable(context))
        imm.setEnabledInputMethodInfoList(listOf(keyboard))
        assertTrue(InputMethodUtils.isSelfEnable(context))

        // Another component as the default must give false. Only the keyboard's own id makes it
        // the current keyboard.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "com.other/.Ime")
        assertFalse(InputMethodUtils.isSelfCurrentKeyboard(context))
        Settings.Secure.putString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, keyboard.id)
        assertTrue(InputMethodUtils.isSelfCurrentKeyboard(context))
    }

    @Test
    fun overlayPermissionComesFromTheSystem() {
        ShadowSettings.setCanDrawOverlays(false)
        assertFalse(OverlayUtils.canDrawOverlays(context))
        ShadowSettings.setCanDrawOverlays(true)
        assertTrue(OverlayUtils.canDrawOverlays(context))
    }
}

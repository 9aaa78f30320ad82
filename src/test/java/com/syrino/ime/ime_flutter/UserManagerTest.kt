/*
 * Checks UserManager's login state, its persisted settings and its announcements against the
 * key-value store from SpUtils.getInstance() and the flows it publishes. Tests that launch
 * collectors or calls on KeyboardManager.coroutineScope poll with waitFor, which idles the main
 * looper until both the returned value and the emitted event have arrived. Some tests reset
 * private cached fields by reflection, so each getter has to read back what was stored.
 */
package com.syrino.ime.ime_flutter

import com.blankj.utilcode.util.ScreenUtils
import com.syrino.ime.ime_flutter.entity.UserInfo
import com.syrino.ime.ime_flutter.ext.SpUtils
import com.syrino.ime.ime_flutter.service.KeyboardManager
import com.syrino.ime.ime_flutter.service.UserManager
import com.syrino.ime.ime_flutter.service.keyboardTipSwitchFlow
import com.syrino.ime.ime_flutter.service.userInfoUpdate
import com.syrino.ime.stub.Host.waitFor
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers

class UserManagerTest : KeyboardTestBase() {
    /**
     * This is a getter rather than a stored value, so each use looks the instance up again instead
     * of keeping one from construction.
     */
    private val store get() = SpUtils.getInstance()

    @Test
    fun userInfoIsRestoredFromStorageAndARefreshWithoutTokenKeepsTheToken() {
        UserManager.userInfo = UserInfo("t1", "u1")
        // Clearing the private in-memory cache forces the next read to come from storage, so the
        // assertion checks what was persisted rather than the cached object.
        ReflectionHelpers.setStaticField(UserManager::class.java, "userInfoCache", null)
        assertEquals(UserInfo("t1", "u1"), UserManager.userInfo)

        // An update whose token is null is expected to merge with the stored login. Token t1 stays
        // and the uid becomes u2, as the store keys token and login_ssid confirm.
        UserManager.userInfo = UserInfo(null, "u2")
        assertEquals(UserInfo("t1", "u2"), UserManager.userInfo)
        assertEquals("t1", store.decodeString("token"))
        assertEquals("u2", store.decodeString("login_ssid"))
        assertTrue(UserManager.isLogin())
    }

    @Test
    fun apiUpdateRefreshesTheProfileFromTheBackend() {
        var updated = false
        var info: UserInfo? = null
        // Both coroutines run on the shared scope. waitFor needs the returned profile and the
        // userInfoUpdate emission before the assertions can run.
        KeyboardManager.coroutineScope.launch { userInfoUpdate.collect { updated = it } }
        KeyboardManager.coroutineScope.launch { info = UserManager.apiUpdate() }
        waitFor { info != null && updated }
        assertEquals(token, info?.token)
        assertTrue(info?.uid!!.isNotEmpty())
    }

    @Test
    fun logoutTellsFlutterAndRemovesTheStoredLogin() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        UserManager.logout()
        // The messenger's sent list records each message as a channel-to-method pair. Logout must
        // send exactly one: the logout call on the keyboard channel.
        assertEquals(listOf("com.syrino.ime/keyboard" to "logout"), activity.flutterEngine!!.dartExecutor.binaryMessenger.sent)
        assertNull(UserManager.userInfo)
        assertNull(store.decodeString("myInfo"))
        assertNull(store.decodeString("token"))
        assertFalse(UserManager.isLogin())
    }

    @Test
    fun keyboardTipSwitchIsStoredAndAnnounced() {
        var announced: Boolean? = null
        KeyboardManager.coroutineScope.launch { keyboardTipSwitchFlow.collect { announced = it } }
        // The collector must be subscribed before the value changes, or the emission could pass
        // before anyone is listening.
        waitFor { keyboardTipSwitchFlow.subscriptionCount.value > 0 }
        UserManager.keyboardTipOpen = false
        assertFalse(UserManager.keyboardTipOpen)
        waitFor { announced == false }
        // This turns the switch back on so the stored setting does not carry over into later
        // tests.
        UserManager.keyboardTipOpen = true
    }

    @Test
    fun floatingWindowPositionDefaultsToTheRightEdgeAtSixTenthsOfTheHeight() {
        store.remove("inputMethodLocationX")
        store.remove("inputMethodLocationY")
        // Both stored keys are removed and both cached fields are set to -1, so the getters must
        // fall back to their defaults. For example, a 1080×1920 screen gives x = 1080 and y = 1920
        // × 0.6 = 1152.
        ReflectionHelpers.setStaticField(UserManager::class.java, "inputMethodLocationX", -1f)
        ReflectionHelpers.setStaticField(UserManager::class.java, "inputMethodLocationY", -1f)
        assertEquals(ScreenUtils.getScreenWidth().toFloat(), UserManager.inputMethodLocationX)
        assertEquals(ScreenUtils.getScreenHeight() * 0.6f, UserManager.inputMethodLocationY)
    }
}

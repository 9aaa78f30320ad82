package com.syrino.ime.ime_flutter

import com.hjq.window.EasyWindow
import com.syrino.ime.ime_flutter.entity.UserInfo
import com.syrino.ime.ime_flutter.service.KeyboardManager
import com.syrino.ime.ime_flutter.service.UserManager
import com.syrino.ime.stub.Backend
import kotlinx.coroutines.cancelChildren
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.UUID

/**
 * Each test runs as a new user of the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
abstract class KeyboardTestBase {
    lateinit var token: String

    @Before
    fun login() {
        token = "user-" + UUID.randomUUID()
        UserManager.userInfo = UserInfo(token, null)
    }

    @After
    fun stopPages() {
        KeyboardManager.coroutineScope.coroutineContext.cancelChildren()
        EasyWindow.recycleAll()
        // Collectors finish before Robolectric drops the looper's queue, or the flows wait for them.
        ShadowLooper.idleMainLooper()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}

/*
 * Holds the user session and the position of the floating input method. Each property's getter
 * loads from SpUtils storage when needed, and each setter writes back to storage. Changes to the
 * tip switch and the login state are also emitted on flows. apiUpdate fetches the user through
 * UserApi and stores the result through the userInfo setter, which persists it and broadcasts the
 * login status. logout notifies Flutter before it clears the session.
 */
package com.syrino.ime.ime_flutter.service

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syrino.ime.ime_flutter.MainActivity
import com.syrino.ime.ime_flutter.entity.UserInfo
import com.syrino.ime.ime_flutter.ext.AppConstant
import com.syrino.ime.ime_flutter.ext.SpUtils
import com.syrino.ime.ime_flutter.net.RetrofitManager
import com.syrino.ime.ime_flutter.net.flowRequest
import com.syrino.ime.ime_flutter.net.next
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object UserManager {

    /**
     * This is the in-memory copy. It is null when the user has not been loaded yet or has been
     * cleared.
     */
    private var userInfoCache: UserInfo? = null

    /**
     * 用户请求Api
     */
    val userApi by lazy { RetrofitManager.getService(UserApi::class.java) }


    /**
     * 输入法坐标值存入本地
     */
    var inputMethodLocationX: Float = -1f
        get() {
            // -1f means no value has been loaded yet. The first read takes the stored value, which
            // defaults to the screen width.
            if (field == -1f) {
                field = SpUtils.getInstance()
                    .decodeFloat("inputMethodLocationX", ScreenUtils.getScreenWidth().toFloat())
            }
            return field
        }
        set(value) {
            field = value
            SpUtils.getInstance().encode("inputMethodLocationX", value)
        }
    var inputMethodLocationY: Float = -1f
        get() {
            if (field == -1f) {
                // The default is 60% of the screen height. For example, a 2400 px screen gives
                // 1440f.
                val defY = (ScreenUtils.getScreenHeight() * 0.6f)
                field =
                    SpUtils.getInstance().decodeFloat("inputMethodLocationY", defY)
            }
            return field
        }
        set(value) {
            field = value
            SpUtils.getInstance().encode("inputMethodLocationY", value)
        }

    /**
     * 输入法提示开关
     */
    var keyboardTipOpen: Boolean = true
        get() {
            // The getter reads storage on every call and does not use the backing field. When
            // nothing is stored, it returns true.
            return SpUtils.getInstance().decodeBool("keyboardTipOpen", true)
        }
        set(value) {
            field = value
            SpUtils.getInstance().encode("keyboardTipOpen", value)
            // The emission is launched in a new Main scope, so the setter returns before
            // collectors receive the value.
            CoroutineScope(Dispatchers.Main).launch {
                keyboardTipSwitchFlow.emit(value)
            }
        }

    /**
     * 必要的登录信息
     */
    var userInfo: UserInfo?
        get() {
            // Decodes the stored JSON only when the cache is empty.
            if (userInfoCache == null) {
                SpUtils.getInstance().decodeString(AppConstant.USER_INFO)?.let {
                    userInfoCache = GsonUtils.fromJson(it, UserInfo::class.java)
                }
            }
            return userInfoCache
        }
        set(value) {
            value?.run {
                // If the incoming value has no token, it takes the cached token, so a refreshed
                // profile keeps the session.
                if (token.isNullOrEmpty() && !userInfoCache?.token.isNullOrEmpty()) {
                    value.token = userInfoCache?.token!!
                }
            }
            userInfoCache = value
            // Clearing the user removes the user JSON, the token and the SSID keys.
            if (value == null) {
                SpUtils.getInstance().remove(AppConstant.USER_INFO)
                SpUtils.getInstance().remove(AppConstant.LOGIN_TOKEN)
                SpUtils.getInstance().remove(AppConstant.LOGIN_SSID)
            } else {
                // The token is written only when it is non-empty. The uid and the full JSON are
                // always written.
                if (!value.token.isNullOrEmpty()) {
                    SpUtils.getInstance().encode(AppConstant.LOGIN_TOKEN, userInfoCache?.token)
                }
                SpUtils.getInstance().encode(AppConstant.LOGIN_SSID, userInfoCache?.uid)
                SpUtils.getInstance()
                    .encode(AppConstant.USER_INFO, GsonUtils.toJson(userInfoCache))

            }
            // Emits the isLogin() result computed after storage has been updated.
            CoroutineScope(Dispatchers.Main).launch {
                loginStatusFlow.emit(isLogin())
            }
        }

    /**
     * Api更新个人信息
     */
    suspend fun apiUpdate(): UserInfo? {
        // When the user is not logged in, returns null without a network call.
        if (isLogin().not()) return null
        return withContext(Dispatchers.Main) {
            flowRequest { userApi.userInfo() }.next {
                // A null payload leaves the stored user unchanged. The returned userInfo is then
                // the cached value.
                if (it != null) {
                    userInfo = it
                }
            }
            userInfoUpdate.emit(true)
            return@withContext userInfo
        }
    }

    /**
     * 是否已经登录
     */
    fun isLogin(): Boolean {
        // The user counts as logged in if either the cached user or the stored LOGIN_TOKEN has a
        // non-empty token.
        return userInfo?.token.isNullOrEmpty().not()
                || SpUtils.getInstance().decodeString(AppConstant.LOGIN_TOKEN).isNullOrEmpty().not()
    }

    fun logout() {
        // Flutter is notified first. Setting userInfo to null then wipes storage and emits the
        // logged-out status.
        MainActivity.triggerFlutterLogout()
        userInfo = null
    }
}

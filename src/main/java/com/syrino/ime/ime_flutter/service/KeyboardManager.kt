/*
 * Connects keyboard UI actions to shared flows, backend calls and a floating overlay window. Text
 * commits, deletes, sends and role-list refreshes are emitted on flows from coroutineScope, so
 * collectors get them on the main dispatcher. An AI chat first checks permission, then streams the
 * reply through EventSourceClient and gathers the deltas into one message. Failure payloads that
 * carry an answer are replayed one character at a time. The overlay is drawn with EasyWindow, and
 * its drag position is kept in UserManager so it reopens where it was left.
 */
package com.syrino.ime.ime_flutter.service

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.syrino.ime.ime_flutter.KeyboardSwitchActivity
import com.syrino.ime.ime_flutter.R
import com.syrino.ime.ime_flutter.entity.ChatMessageData
import com.syrino.ime.ime_flutter.entity.KeyboardCateItem
import com.syrino.ime.ime_flutter.entity.ModelDetailResp
import com.syrino.ime.ime_flutter.ext.logE
import com.syrino.ime.ime_flutter.ext.toast
import com.syrino.ime.ime_flutter.net.EventSourceClient
import com.syrino.ime.ime_flutter.net.RetrofitManager
import com.syrino.ime.ime_flutter.net.flowRequest
import com.syrino.ime.ime_flutter.net.next
import com.hjq.window.EasyWindow
import com.hjq.window.draggable.SpringBackDraggable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

object KeyboardManager {
    var categories = mutableListOf<KeyboardCateItem>()
    var deleteJob: Job? = null
    val keyboardApi by lazy { RetrofitManager.getService(KeyboardApi::class.java) }
    /**
     * Every launch in this object shares this one Job and runs on the main thread.
     */
    val coroutineScope by lazy { CoroutineScope(Dispatchers.Main + Job()) }
    val deleteCo by lazy { CoroutineScope(Dispatchers.Main) }
    /**
     * Sent as questionId with each chat request made by doChat.
     */
    var aiLiveQuestionId: Int? = null

    /**
     * categories is replaced, and call invoked, only when the response body is non-null; otherwise
     * the old list stays.
     */
    fun getCategories(call: (() -> Unit)? = null) {
        coroutineScope.launch {
            flowRequest {
                keyboardApi.category()
            }.next {
                it?.let {
                    categories = it.toMutableList()
                    call?.invoke()
                }
            }
        }
    }

    fun commitText(content: String?) {
        coroutineScope.launch {
            // A null content is emitted as an empty string, so collectors never receive null.
            keyboardInputCommitFlow.emit(content ?: "")
        }
    }

    fun delete() {
        coroutineScope.launch {
            // Collectors tell the two delete kinds apart by this value: delete sends 0 and clear
            // sends 1.
            keyboardInputDeleteFlow.emit(0)
        }
    }

    fun clear() {
        coroutineScope.launch {
            keyboardInputDeleteFlow.emit(1)
        }
    }

    fun send() {
        coroutineScope.launch {
            keyboardSendFlow.emit(true)
        }
    }

    fun chatWithModel(
        item: ModelDetailResp.Detail?,
        content: String?,
        onStart: (() -> Unit)? = null,
        onData: (suspend (String) -> Unit)? = null,
        onComplete: ((String) -> Unit)? = null
    ) {
        // The model is checked before the content, and both checks return before aiChatStatusFlow
        // is set, so a rejected call leaves the status untouched.
        if (item == null) {
            "请选择模型".toast()
            return
        }
        if (content.isNullOrEmpty()) {
            "请粘贴ta说的话".toast()
            return
        }
        coroutineScope.launch {
            // Marks a chat as pending; each later path (null status, non-zero status, request
            // error, or chat completion) emits false to end it.
            aiChatStatusFlow.emit(true)
        }
        coroutineScope.request({ keyboardApi.checkPermission() }, {
            // No status starts no chat either, and ends the wait the same way.
            if (it?.status == null) {
                aiChatStatusFlow.emit(false)
                onComplete?.invoke("")
            }
            // Any non-null status is published, but only 0 starts the chat; other values finish at
            // once with an empty message.
            it?.status?.let { status ->
                keyboardChatPermissionFlow.emit(status)
                if (status == 0) {
                    onStart?.invoke()
                    // The wrapper clears the pending status before passing the full message to the
                    // caller's onComplete.
                    doChat(item, content, onData) { message ->
                        coroutineScope.launch {
                            aiChatStatusFlow.emit(false)
                        }
                        onComplete?.invoke(message)
                    }
                } else {
                    aiChatStatusFlow.emit(false)
                    onComplete?.invoke("")
                }
            }
        }, onError = {
            aiChatStatusFlow.emit(false)
        })
    }

    private fun doChat(
        item: ModelDetailResp.Detail?,
        content: String?,
        onData: (suspend (String) -> Unit)? = null,
        onComplete: ((String) -> Unit)? = null
    ) {
        // A pending deleteJob is cancelled before streaming starts.
        cancelDeleteJob()
        // Collects every delta so onComplete gets the whole reply; for example, deltas "Hi" and "
        // there" give two onData calls and then onComplete("Hi there").
        var messageResult = ""
        with(EventSourceClient) {
            coroutineScope.chat(null, item?.id, content, onData = {
                try {
                    // A chunk that fails to parse is logged and skipped; the stream keeps going.
                    val result = GsonUtils.fromJson(it, ChatMessageData::class.java)
                    val msg =
                        result.choices?.getOrNull(0)?.delta?.content ?: ""
                    // Chunks with no delta text are dropped, so onData only sees non-empty pieces.
                    if (msg.isNotEmpty()) {
                        messageResult += msg
                        onData?.invoke(msg)
                    }
                } catch (e: Throwable) {
                    e.message?.logE("解析消息报错")
                }
            }, onClose = {
                onComplete?.invoke(messageResult)
            }, onFailed = {
                val data = it?.data
                if (data is JSONObject && !data.optString("content").isNullOrEmpty()) {
                    // A failure body with a non-empty "content" replaces anything streamed so far.
                    // It is replayed one character every 50 ms, so a 10-character text takes about
                    // 500 ms before onComplete.
                    messageResult = data.optString("content")
                    coroutineScope.launch {
                        messageResult.forEach {
                            delay(50)
                            onData?.invoke("$it")
                        }
                        onComplete?.invoke(messageResult)
                    }
                } else if (data is JSONObject && data.optJSONObject("answer") != null) {
                    // Same replay for a nested "answer" object, at 30 ms per character; a missing
                    // inner content gives an empty message.
                    messageResult =
                        data.optJSONObject("answer")?.optString("content")
                            ?: ""
                    coroutineScope.launch {
                        messageResult.forEach {
                            delay(30)
                            onData?.invoke("$it")
                        }
                        onComplete?.invoke(messageResult)
                    }
                } else {
                    // With no usable payload, the response message is shown as a toast and the
                    // chat ends with an empty string.
                    it?.responseMsg?.toast()
                    onComplete?.invoke("")
                }
            }, questionId = aiLiveQuestionId)
        }
    }

    fun showGlobalWindow() {
        // Recycles existing EasyWindow windows first, so repeated calls do not stack overlays.
        EasyWindow.recycleAll()
        val draggable =
            object : SpringBackDraggable(0) {
                // Each drag update is saved, so the last position outlives the window.
                override fun updateLocation(x: Float, y: Float) {
                    super.updateLocation(x, y)
                    UserManager.inputMethodLocationX = x
                    UserManager.inputMethodLocationY = y
                }
            }
        draggable.setAllowMoveToScreenNotch(false)
        // Uses the application context and anchors the window to the bottom end; tapping the icon
        // opens KeyboardSwitchActivity.
        EasyWindow.with(Utils.getApp())
            .setContentView(R.layout.window_input_method)
            .setGravity(Gravity.END or Gravity.BOTTOM)
            .setDraggable(draggable)
            .setOnWindowLifecycle(object : EasyWindow.OnWindowLifecycle {
                override fun onWindowShow(easyWindow: EasyWindow<*>) {
                    super.onWindowShow(easyWindow)
                    // Moves the window back to the last saved position each time it is shown.
                    draggable.updateLocation(
                        UserManager.inputMethodLocationX,
                        UserManager.inputMethodLocationY
                    )
                }

                override fun onWindowUpdate(easyWindow: EasyWindow<*>) {
                    super.onWindowUpdate(easyWindow)
                }
            })
            .setOnClickListener(R.id.icon, EasyWindow.OnWindowViewClickListener<View> { _, _ ->
                ActivityUtils.startActivity(KeyboardSwitchActivity::class.java)
            })
            .show()
    }

    fun hideGlobalWindow() {
        // Errors while hiding are logged, not rethrown, so callers need no handling.
        try {
            EasyWindow.recycleAll()
            "隐藏全局悬浮窗成功".logE("hideGlobalWindow")
        } catch (e: Exception) {
            "隐藏全局悬浮窗失败: ${e.message}".logE("hideGlobalWindow")
        }
    }

    private fun showImeOptions(window: EasyWindow<*>) {
        val imm = window.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showInputMethodPicker()
    }

    fun cancelDeleteJob() {
        // Does nothing when no job is pending; setting the field to null means later calls see no
        // job.
        deleteJob?.cancel()
        deleteJob = null
    }

    /**
     * 刷新RoleList数据
     */
    fun refreshRoleList() {
        coroutineScope.launch {
            roleListRefreshFlow.emit(true)
            "KeyboardManager刷新roleList数据".logE("refreshRoleList")
        }
    }
}

/*
 * Exercises the network layer against the CupidResponse envelope, the streamed chat and the
 * Retrofit APIs. The next and request helpers are driven with hand-built envelopes. The chat and
 * API calls go to the Backend stub, or, through chat(), to a MockWebServer that plays one canned
 * response while EventSourceClient points at it, restored in a finally block. Failures show up as
 * toasts read back through ShadowToast, and asynchronous results are awaited by polling with
 * waitFor.
 */
package com.syrino.ime.ime_flutter.net

import com.google.gson.Gson
import com.syrino.ime.ime_flutter.KeyboardTestBase
import com.syrino.ime.ime_flutter.entity.KeyboardCustomBean
import com.syrino.ime.ime_flutter.entity.KeyboardIdentityBean
import com.syrino.ime.ime_flutter.entity.ModelDetailResp
import com.syrino.ime.ime_flutter.entity.UpdateKeyboardSortReq
import com.syrino.ime.ime_flutter.net.bean.CupidResponse
import com.syrino.ime.ime_flutter.service.KeyboardManager
import com.syrino.ime.ime_flutter.service.UserManager
import com.syrino.ime.ime_flutter.service.request
import com.syrino.ime.stub.Backend
import com.syrino.ime.stub.Host.waitFor
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.IOException

class NetTest : KeyboardTestBase() {

    @Test
    fun nextRunsTheBlockWithTheDataOnlyOnSuccessAndOtherwiseShowsTheMessage() = runBlocking {
        val seen = mutableListOf<String?>()
        // Status 200 with data runs the block with that data. Status 200 with null data still runs
        // it, passing null, so seen collects two entries.
        flowRequest { CupidResponse("200", "success", "data", "") }.next { seen += it }
        next(flowRequest { CupidResponse<String>("200", "success", null, "") }) { seen += it }
        // On failure the block is skipped and the fourth field is toasted. When that field is
        // null, the second field is shown instead, as the next case checks.
        flowRequest { CupidResponse<String>("500", "error", null, "次数不足") }.next { seen += it }
        assertEquals("次数不足", ShadowToast.getTextOfLatestToast())
        flowRequest { CupidResponse<String>("500", "请重试", null, null) }.next { seen += it }
        assertEquals("请重试", ShadowToast.getTextOfLatestToast())
        // A thrown exception is caught and its message toasted rather than propagated out of next.
        flowRequest<String> { throw IOException("网络不可用") }.next { seen += it }
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast())
        // Only the two successful envelopes reached the block, in call order.
        assertEquals(listOf("data", null), seen)
    }

    @Test
    fun requestGoesToOnErrorWhenTheEnvelopeSaysFailure() {
        var error: String? = null
        // A 401 envelope routes its message to onError. The success lambda fails the test if it is
        // ever called.
        KeyboardManager.coroutineScope.request(
            { CupidResponse<String>("401", "请先登录", null, "") },
            { fail("no success expected") },
            onError = { error = it },
        )
        waitFor { error == "请先登录" }
    }

    @Test
    fun streamedDeltasReachOnDataInOrderSkippingEmptyAndUnreadableChunks() {
        // Five server-sent events: two content deltas, one empty delta, one non-JSON line and the
        // [DONE] marker. Only the non-empty parsed deltas reach onData, and the completion gets
        // their concatenation: Hel + lo = Hello.
        val events = listOf("""{"choices":[{"delta":{"content":"Hel"}}]}""", """{"choices":[{"delta":{"content":""}}]}""",
            "not json", """{"choices":[{"delta":{"content":"lo"}}]}""", "[DONE]")
        // Each event is framed as a data: line followed by a blank line, as server-sent events
        // require.
        val body = events.joinToString("") { "data: $it\n\n" }
        val reply = chat(MockResponse().setHeader("Content-Type", "text/event-stream").setBody(body))
        assertEquals(listOf("Hel", "lo") to "Hello", reply)
    }

    @Test
    fun wholeRepliesAreReplayedCharacterByCharacter() {
        // A plain JSON reply, with its text at data.content or at data.answer.content, is replayed
        // to onData one character at a time. So hey gives h, e, y, while the completion gets the
        // whole text.
        assertEquals(listOf("h", "e", "y") to "hey", chat(json("""{"status":"200","data":{"content":"hey"}}""")))
        assertEquals(listOf("y", "o") to "yo", chat(json("""{"status":"200","data":{"answer":{"content":"yo"}}}""")))
    }

    @Test
    fun pastedWordsReachTheChatWholeWithTheirPlusEqualsAmpersandAndHash() {
        // The stub answers 403 to a user who has not been marked paid.
        Backend.markPaid(token)
        val role = Gson().fromJson("""{"id":"101"}""", ModelDetailResp.Detail::class.java)
        var complete: String? = null
        // The stub reads the content from a form-decoded query string, so any unencoded +, =, & or
        // # would shorten or change it. The stub echoes the text between the role's reply start
        // and end, so getting the full sentence back proves it arrived whole.
        KeyboardManager.chatWithModel(role, "1+1=2 & #好") { complete = it }
        waitFor { complete != null }
        assertEquals("哈哈，1+1=2 & #好，你真有意思～", complete)
    }

    @Test
    fun anyOtherFailureShowsItsMessageAndEndsTheWait() {
        // An HTTP 500 with a JSON message sends nothing to onData, completes once with an empty
        // string, and toasts the message.
        assertEquals(emptyList<String>() to "", chat(json("""{"status":"500","message":"服务繁忙"}""").setResponseCode(500)))
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theOtherApiCallsReachTheBackendAndReturnItsData() = runBlocking {
        val api = KeyboardManager.keyboardApi
        // Each add returns the whole list so far. After the second add, that list holds both
        // entries in order.
        api.addCustomList(KeyboardCustomBean(content = "在忙吗"))
        val added = api.addCustomList(KeyboardCustomBean(content = "晚安")).data!!
        assertEquals(listOf("在忙吗", "晚安"), added.map { it.content })
        // PUT replaces the list. The stub clears it and re-adds each entry, so added[1] keeps its
        // id and the new entry gets the next free id, one above the highest so far.
        val updated = api.updateCustomList(listOf(added[1], KeyboardCustomBean(content = "早安"))).data!!
        assertEquals(listOf("晚安", "早安"), updated.map { it.content })
        // Deleting by the first updated item's id leaves only the new entry.
        assertEquals(listOf("早安"), api.deleteCustom(updated[0].id!!).data!!.map { it.content })
        assertEquals("前任", api.addIdentity(KeyboardIdentityBean("前任")).data!!.last().content)
        // The test expects the seeded tips, two of them.
        assertEquals(2, api.tips().data!!.size)

        // Each role in the reversed list is paired with its new index. The stub orders listings by
        // that sort value, so the next listing must return the reversed ids.
        val roles = api.roleList(1, 0).data!!.reversed()
        api.updateSort(UpdateKeyboardSortReq(roles.mapIndexed { index, role -> role.toSortBean(index) }))
        assertEquals(roles.map { it.id }, api.roleList(1, 0).data!!.map { it.id })

        val bank = UserManager.userApi.bindBankInfo("张三", "110101", "13800000000", "招商银行", "13900000000", "6225")
        assertEquals("6225", (bank.data as Map<*, *>)["bank_card_number"])
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /** Chats with role 101 of a paid user, the chat itself answered by the given response. */
    private fun chat(response: MockResponse): Pair<List<String>, String> {
        Backend.markPaid(token)
        val server = MockWebServer().apply { enqueue(response) }
        // Trimming the trailing slash leaves a bare scheme, host and port as the base URL.
        EventSourceClient.init(server.url("").toString().trimEnd('/'), RetrofitManager.tokenInterceptor)
        try {
            val role = Gson().fromJson("""{"id":"101"}""", ModelDetailResp.Detail::class.java)
            val data = mutableListOf<String>()
            val completes = mutableListOf<String>()
            KeyboardManager.chatWithModel(role, "你好", onData = { data += it }) { completes += it }
            waitFor { completes.isNotEmpty() }
            // After the first completion, the test waits and drains the main looper so that a
            // repeated completion would have time to arrive before the count is checked.
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
            assertEquals("the chat ends once", 1, completes.size)
            return data to completes[0]
        } finally {
            // This runs even when an assertion fails, so later tests use the usual base URL and
            // the mock server is shut down.
            EventSourceClient.init(RetrofitManager.baseUrl, RetrofitManager.tokenInterceptor)
            server.shutdown()
        }
    }
}

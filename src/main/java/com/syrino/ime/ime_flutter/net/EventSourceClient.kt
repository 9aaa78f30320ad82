/*
 * Streams server-sent events over an HTTP POST with OkHttp's SSE support and passes each event to
 * caller callbacks on the main dispatcher. init must run first: it sets the base URL and builds
 * the client and the event-source factory that connect uses. connect opens one stream inside a
 * coroutine job that stays suspended until it is cancelled, and cancelling that job cancels the
 * stream. chat builds a query URL from a component id, the encoded content and an optional
 * question id, then hands it to connect. A "[DONE]" data event marks the normal end of a stream.
 */
package com.syrino.ime.ime_flutter.net

import android.net.Uri
import androidx.fragment.app.DialogFragment
import com.syrino.ime.ime_flutter.ext.logD
import com.syrino.ime.ime_flutter.ext.logE
import com.syrino.ime.ime_flutter.ext.report
import com.syrino.ime.ime_flutter.net.bean.CupidResponse
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import org.json.JSONObject

object EventSourceClient {
    /**
     * These lateinit fields are set only by init; calling connect or chat before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var baseUrl: String
    internal lateinit var sseFactory: EventSource.Factory
    private lateinit var mOkClient: OkHttpClient
    private const val DEFAULT_TIME_OUT = 60L
    private const val TAG = "EventSourceClient"


    var loadingCreator: (() -> DialogFragment)? = null

    /**
     * Each call replaces the client and factory; the five-minute read timeout lets a stream wait
     * that long between events before it fails.
     */
    fun init(baseUrl: String, interceptor: Interceptor) {
        this.baseUrl = baseUrl
        mOkClient = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .callTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .build()
        // The factory is built from this client, so every stream gets the interceptor and timeouts
        // above.
        sseFactory = EventSources.createFactory(mOkClient)
    }


    /**
     * Callbacks are launched in the receiver scope on Dispatchers.Main, so they run only while
     * that scope is active. Cancel the returned job to stop the stream.
     */
    fun CoroutineScope.connect(
        url: String,
        onData: (suspend (String) -> Unit)? = null,
        onClose: (() -> Unit)? = null,
        onFailed: ((CupidResponse<Any>?) -> Unit)? = null,
        onOpen: (() -> Unit)? = null,
    ): Job {
        // Set when the "[DONE]" event arrives, so that onClosed does not call onClose a second
        // time after the stream ends normally.
        var isEnd = false
        // Kept outside the job so the completion handler can cancel the stream; it stays null if
        // the job ends before newEventSource runs.
        var eventSource: EventSource? = null
        val job = launch(Dispatchers.IO) {
            // Never resumed: the job stays active until cancelled, which cancels the event source.
            suspendCancellableCoroutine<Unit> {
                val listener = object : EventSourceListener() {
                    override fun onEvent(
                        eventSource: EventSource,
                        id: String?,
                        type: String?,
                        data: String
                    ) {
                        data.logD(tag = TAG)
                        // Set here, on the thread that also runs onClosed, so that a close right
                        // after "[DONE]" already sees it.
                        if ("[DONE]" == data) isEnd = true
                        // A coroutine is needed because onData is a suspend function; each event
                        // launches its own coroutine.
                        this@connect.launch(Dispatchers.Main) {
                            if ("[DONE]" == data) {
                                onClose?.invoke()
                            } else {
                                onData?.invoke(data)
                            }
                        }
                    }


                    override fun onFailure(
                        eventSource: EventSource,
                        t: Throwable?,
                        response: Response?
                    ) {
                        super.onFailure(eventSource, t, response)
                        t?.printStackTrace()
                        // Stays null when there is no response, as on a network error, or when the
                        // body is not valid JSON, so onFailed may receive null.
                        var cupidResponse: CupidResponse<Any>? = null
                        try {
                            // string() reads and consumes the body, so it can be read only once
                            // here.
                            response?.body?.string()?.let {
                                val jsonObject = JSONObject(it)
                                // optString gives an empty string for a missing key, so absent
                                // fields do not throw.
                                cupidResponse = CupidResponse(
                                    jsonObject.optString("status"),
                                    jsonObject.optString("msg"),
                                    jsonObject.opt("data"),
                                    jsonObject.optString("message")
                                )
                            }

                        } catch (e: Throwable) {
                            e.printStackTrace()
                            e.report()
                        }
                        this@connect.launch(Dispatchers.Main) {
                            onFailed?.invoke(cupidResponse)
                        }
                    }


                    override fun onOpen(eventSource: EventSource, response: Response) {
                        super.onOpen(eventSource, response)
                        "onOpen".logE(tag = TAG)
                        this@connect.launch(Dispatchers.Main) {
                            onOpen?.invoke()
                        }
                    }


                    override fun onClosed(eventSource: EventSource) {
                        super.onClosed(eventSource)
                        "onClosed".logE(tag = TAG)
                        // Without this check, a stream that ended with "[DONE]" would call onClose
                        // twice.
                        if (!isEnd) {
                            this@connect.launch(Dispatchers.Main) {
                                onClose?.invoke()
                            }
                        }
                    }

                }
                // The POST body is fixed; the real parameters travel in the URL query, and the
                // Accept header asks for an event stream.
                val request = Request.Builder()
                    .url(url)
                    .post("{\"key\": \"value\"}".toRequestBody("application/json".toMediaType()))
                    .apply {
                        header("Accept", "text/event-stream")
                    }
                    .build()
                // Starts the call asynchronously; events then arrive on the listener while this
                // coroutine stays suspended.
                eventSource = sseFactory.newEventSource(request, listener)
            }
        }
        // The job never completes normally, so this handler runs on cancellation or failure. Only
        // cancellation stops the event source.
        job.invokeOnCompletion {
            it.toString().logE(TAG)
            if (it is CancellationException) {
                "取消本次聊天请求".logE(tag = TAG)
                eventSource?.cancel()
            }
        }
        return job

    }


    fun CoroutineScope.chat(
        url: String?,
        id: String?,
        content: String?,
        onData: (suspend (String) -> Unit)? = null,
        onClose: (() -> Unit)? = null,
        onFailed: ((CupidResponse<Any>?) -> Unit)? = null,
        onOpen: (() -> Unit)? = null,
        questionId: Int? = null,

        ): Job {
        // With no url, an id of 7, content "a b" and no questionId, this gives
        // "${baseUrl}/api/chat?component_id=7&content=a%20b". The id is not encoded, and a null id
        // becomes the text "null".
        return connect(
            url = (if (url.isNullOrEmpty()) {
                "${baseUrl}/api/chat"
            } else {
                url
            }).let {
                if (questionId == null) {
                    "$it?component_id=$id&content=${Uri.encode(content)}"
                } else {
                    "$it?component_id=$id&content=${Uri.encode(content)}&question_id=$questionId"
                }
            },
            onData = onData,
            onClose = onClose,
            onFailed = onFailed,
            onOpen = onOpen,
        )

    }


}

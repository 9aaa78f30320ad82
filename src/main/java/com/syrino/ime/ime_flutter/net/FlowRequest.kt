package com.syrino.ime.ime_flutter.net

import com.syrino.ime.ime_flutter.ext.logE
import com.syrino.ime.ime_flutter.ext.toast
import com.syrino.ime.ime_flutter.net.bean.CupidResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single

fun <T> flowRequest(call: suspend () -> CupidResponse<T>): Flow<CupidResponse<T>> = flow { emit(call()) }

/**
 * Runs block with the response's data when the call succeeds. A failed call or a failure envelope
 * shows its message and goes to onError instead.
 */
suspend fun <T> next(
    request: Flow<CupidResponse<T>>,
    onError: (suspend (String?) -> Unit)? = null,
    block: suspend (T?) -> Unit,
) {
    val response = try {
        request.single()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.message?.logE("flowRequest")
        CupidResponse<T>(null, e.message, null, null)
    }
    if (response.isSuccess) {
        block(response.data)
    } else {
        response.responseMsg?.toast()
        onError?.invoke(response.responseMsg)
    }
}

suspend fun <T> Flow<CupidResponse<T>>.next(block: suspend (T?) -> Unit) = next(this, block = block)

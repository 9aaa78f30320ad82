/*
 * Launches a request in the receiver scope and passes it to next, so onSuccess gets the data and
 * failures reach onError.
 */
package com.syrino.ime.ime_flutter.service

import com.syrino.ime.ime_flutter.net.bean.CupidResponse
import com.syrino.ime.ime_flutter.net.flowRequest
import com.syrino.ime.ime_flutter.net.next
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun <T> CoroutineScope.request(
    call: suspend () -> CupidResponse<T>,
    onSuccess: suspend (T?) -> Unit,
    onError: (suspend (String?) -> Unit)? = null,
) = launch { next(flowRequest(call), onError, onSuccess) }

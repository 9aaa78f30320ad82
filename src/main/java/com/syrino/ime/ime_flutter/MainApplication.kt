/*
 * Initializes shared helpers once per process at startup: the utility library, preferences and
 * toasts, then the event-stream client, which reuses the Retrofit base URL and token interceptor.
 */
package com.syrino.ime.ime_flutter

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.syrino.ime.ime_flutter.ext.SpUtils
import com.syrino.ime.ime_flutter.ext.initToast
import com.syrino.ime.ime_flutter.net.EventSourceClient
import com.syrino.ime.ime_flutter.net.RetrofitManager

class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        SpUtils.initSP(this)
        initToast(this)
        EventSourceClient.init(RetrofitManager.baseUrl, RetrofitManager.tokenInterceptor)
    }
}

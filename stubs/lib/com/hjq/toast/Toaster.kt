// Stand-in for com.hjq.toast.Toaster (Toaster library), which no registry here serves: shows a
// real Toast with the application context, on the main thread.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object Toaster {
    private lateinit var application: Application

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun show(id: Int) = show(application.getText(id))

    @JvmStatic
    fun show(text: CharSequence?) {
        val toast = Runnable { Toast.makeText(application, text, Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run() else Handler(Looper.getMainLooper()).post(toast)
    }
}

/*
 * Shows toasts through Toaster, which initToast must set up with the Application first. A null
 * receiver is shown as the text null, and any other value is shown as its toString.
 */
package com.syrino.ime.ime_flutter.ext

import android.app.Application

import com.hjq.toast.Toaster

fun initToast(application: Application) {
    Toaster.init(application)
}

fun Any?.toast() {
    val msg = (this ?: "null").toString()
    show(msg)
}

fun String.toast() {
    show(this)
}

fun Int.toast() {
    Toaster.show(this)
}

fun toast(message: CharSequence) = show(message)

fun show(charSequence: CharSequence) {
    Toaster.show(charSequence)
}

fun String.debugToast() {
}

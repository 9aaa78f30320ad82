/*
 * Wraps LogUtils in String extensions and a nullable-message logE, all routed through the private
 * log function, which drops the call when logEnabled is false or the message is null and otherwise
 * picks the LogUtils method by level. Throwable.report skips that switch.
 */
package com.syrino.ime.ime_flutter.ext

import com.blankj.utilcode.util.LogUtils

const val TAG = "撩TA---Log"
private enum class LEVEL{
    V, D, I, W, E
}

/**
 * False by default, so only report() reaches LogUtils until this is set.
 */
var logEnabled = false
/**
 * LogUtils的简单包装类
 * 可以通过logEnabled开关开启关闭日志
 */

fun String.logV(tag: String = TAG) {
    log(LEVEL.V, tag, this)
}

fun String.logD(tag: String = TAG) {
    log(LEVEL.D, tag, this)
}

fun String.logI(tag: String = TAG) {
    log(LEVEL.I, tag, this)
}

fun String.logW(tag: String = TAG) {
    log(LEVEL.W, tag, this)
}

fun String.logE(tag: String = TAG) {
    log(LEVEL.E, tag, this)
}

/**
 * JvmName keeps this from clashing with String.logE, since both would compile to a static
 * logE(String, String).
 */
@JvmName("logMessageE")
fun logE(message: String?, tag: String = TAG) = log(LEVEL.E, tag, message)

fun Throwable.report() {
    LogUtils.e(this)
}

private fun log(level: LEVEL, tag: String, message: String?) {
    if (!logEnabled) {
        return
    }
    if (message == null) return

    when (level) {
        LEVEL.V -> LogUtils.v(tag, message)
        LEVEL.D -> LogUtils.d(tag, message)
        LEVEL.I -> LogUtils.i(tag, message)
        LEVEL.W -> LogUtils.w(tag, message)
        LEVEL.E -> LogUtils.e(tag, message)
    }
}

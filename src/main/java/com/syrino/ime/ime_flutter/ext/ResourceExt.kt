/*
 * Turns resource ids into strings or colours, and dp or sp sizes into pixels, using the
 * application context from Utils.getApp(), with the pixel maths done by AutoSizeUtils.
 * getStatusHeightDp converts the status bar's pixel height back into dp.
 */
package com.syrino.ime.ime_flutter.ext

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.Utils

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Resource 相关扩展函数
 */
fun Int.resString(): String = Utils.getApp().getString(this)

fun Int.dp(): Int = AutoSizeUtils.dp2px(Utils.getApp(), this.toFloat())

fun Int.sp(): Int = AutoSizeUtils.sp2px(Utils.getApp(), this.toFloat())

fun Float.dp(): Int = AutoSizeUtils.dp2px(Utils.getApp(), this)

fun Float.sp(): Int = AutoSizeUtils.sp2px(Utils.getApp(), this)

/**
 * The property form widens the Int pixel result of dp() to Float, so 8.dp carries no fractional
 * pixels.
 */
val Int.dp: Float get() = dp().toFloat()

val Float.dp: Float get() = dp().toFloat()

fun Int.getColor(): Int = ContextCompat.getColor(Utils.getApp(), this)

fun getStatusHeightDp(): Int = ConvertUtils.px2dp(BarUtils.getStatusBarHeight().toFloat())

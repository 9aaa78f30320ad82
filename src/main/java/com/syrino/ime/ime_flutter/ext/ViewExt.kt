/*
 * Small View helpers: debounced clicks through ClickUtils, a top margin sized to the status bar,
 * and TextView text cut to a maximum length with an ellipsis. The margin helper stores a Boolean
 * tag under KEY_OFFSET to record that it has already run.
 */
package com.syrino.ime.ime_flutter.ext

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils

import me.jessyan.autosize.utils.ScreenUtils

private const val KEY_OFFSET = -123
private const val TAG_OFFSET = "TAG_OFFSET"
private const val TAG_STATUS_BAR = "TAG_STATUS_BAR"

fun View.debounceClick(onClick: () -> Unit) {
    ClickUtils.applySingleDebouncing(this) {
        onClick()
    }
}

/**
 * 在 View 上方添加一个 statusBar 高度的 margin
 */
fun View.addMarginTopEqualStatusBarHeight() {
    BarUtils.addMarginTopEqualStatusBarHeight(this)
    setTag(TAG_OFFSET)

    val tag: Any = this.getTag(KEY_OFFSET)
    if (tag as Boolean) return

    val layoutParams = layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.setMargins(
            layoutParams.leftMargin,
            layoutParams.topMargin + ScreenUtils.getStatusBarHeight(),
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
    }
    // On a later call, the check above finds true and returns before the status bar height is
    // added again.
    setTag(KEY_OFFSET, true)
}

/**
@param str 要显示的文本
@param length 要显示的文本的长度
 */
fun TextView.setTextLength(str: String? = null, length: Int = 0) {
    // A null str leaves the text untouched. When length is 0 or less, or str is no longer than
    // length, str is shown unchanged. Otherwise "abcdef" with length 4 becomes "abcd...".
    str?.let {
        this.text = if (length > 0 && str.length > length) {
            "${str.substring(0, length)}..."
        } else
            str
    }
}

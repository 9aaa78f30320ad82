package com.syrino.ime.ime_flutter

import android.app.Activity
import android.os.Bundle
import android.view.inputmethod.InputMethodManager

/**
 * Opened by the floating window's icon: shows the input method picker and closes.
 */
class KeyboardSwitchActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
        finish()
    }
}

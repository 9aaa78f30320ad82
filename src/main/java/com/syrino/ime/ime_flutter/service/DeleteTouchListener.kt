/*
 * Drives a delete key: a press deletes once and starts a repeating job in KeyboardManager's delete
 * scope, and release or cancel stops it.
 */
package com.syrino.ime.ime_flutter.service

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A press deletes one character; holding it repeats the delete until release.
 */
class DeleteTouchListener : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                KeyboardManager.delete()
                // The earlier job is cancelled before deleteJob is replaced, so overlapping
                // presses do not stack repeats.
                KeyboardManager.cancelDeleteJob()
                KeyboardManager.deleteJob = KeyboardManager.deleteCo.launch {
                    // After 500 ms held, a delete runs every 50 ms; holding 700 ms gives the press
                    // plus about five repeats.
                    delay(500)
                    while (true) {
                        KeyboardManager.delete()
                        delay(50)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> KeyboardManager.cancelDeleteJob()
        }
        // Consuming every event keeps the gesture here, so ACTION_UP and ACTION_CANCEL reach this
        // listener.
        return true
    }
}

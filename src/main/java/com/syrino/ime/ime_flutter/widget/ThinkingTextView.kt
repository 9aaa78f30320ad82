/*
 * Selectable text view that animates a thinking label with cycling dots in a coroutine on the
 * caller's scope. The animation stops as soon as other text is set or stopThink is called.
 */
package com.syrino.ime.ime_flutter.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.syrino.ime.ime_flutter.R
import com.syrino.ime.ime_flutter.ext.resString

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThinkingTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {
    var job: Job? = null
    var thinkingStr: String = R.string.artificial_intelligence_is_thinking.resString()
    private var isThinking = false
    fun showThinking(lifecycleCoroutineScope: CoroutineScope): Job? {
        // A second call while animating returns null and leaves the running job in place.
        if (isThinking) return null
        var index = 0
        stopThink()
        isThinking = true
        val thinkingJob = lifecycleCoroutineScope.launch {
            while (isThinking) {
                // Every 300 ms the suffix cycles through "...", "." and ".."; for example index 4
                // gives 4 % 3 = 1, which shows one dot.
                when (index % 3) {
                    0 -> text = "$thinkingStr..."
                    1 -> text = "$thinkingStr."
                    2 -> text = "$thinkingStr.."
                }
                index++
                delay(300)
            }
        }
        job = thinkingJob
        return thinkingJob
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Any text other than the thinking animation ends the animation
        if (isThinking && !(text?.startsWith(thinkingStr) ?: false)) {
            stopThink()
        }
        super.setText(text, type)
    }

    fun stopThink() {
        // Clearing the flag also ends the loop at its next check, and the setText override stops
        // reacting to new text.
        isThinking = false
        job?.cancel()
        job = null
    }

    init {
        setTextIsSelectable(true)
    }


}

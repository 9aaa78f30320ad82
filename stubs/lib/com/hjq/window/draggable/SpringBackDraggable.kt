// Stand-in for com.hjq.window.draggable.SpringBackDraggable (EasyWindow library), which no registry
// here serves: moves its window with the finger and, on release, springs back to the nearer side
// edge (orientation 0) or to the nearer top or bottom edge.
package com.hjq.window.draggable

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import com.hjq.window.EasyWindow

open class SpringBackDraggable(private val orientation: Int) : View.OnTouchListener {
    private var window: EasyWindow<*>? = null
    private var offsetX = 0f
    private var offsetY = 0f

    // The stand-in's screen has no notch, so there is nothing to keep the window out of.
    fun setAllowMoveToScreenNotch(allow: Boolean) = Unit

    internal fun start(window: EasyWindow<*>) {
        this.window = window
    }

    open fun updateLocation(x: Float, y: Float) {
        val window = window ?: return
        window.windowParams.gravity = Gravity.TOP or Gravity.START
        window.windowParams.x = x.toInt()
        window.windowParams.y = y.toInt()
        window.update()
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val params = window?.windowParams ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                offsetX = event.rawX - params.x
                offsetY = event.rawY - params.y
            }
            MotionEvent.ACTION_MOVE -> updateLocation(event.rawX - offsetX, event.rawY - offsetY)
            MotionEvent.ACTION_UP -> {
                val metrics = view.resources.displayMetrics
                if (orientation == 0) {
                    val right = (metrics.widthPixels - view.width).toFloat()
                    updateLocation(if (params.x * 2 < right) 0f else right, params.y.toFloat())
                } else {
                    val bottom = (metrics.heightPixels - view.height).toFloat()
                    updateLocation(params.x.toFloat(), if (params.y * 2 < bottom) 0f else bottom)
                }
            }
        }
        return true
    }
}

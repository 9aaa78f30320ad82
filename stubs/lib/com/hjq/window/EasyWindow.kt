// Stand-in for com.hjq.window.EasyWindow (EasyWindow library), which no registry here serves: a
// floating window added to the WindowManager, with only the members the app calls.
package com.hjq.window

import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import com.hjq.window.draggable.SpringBackDraggable
import kotlin.math.hypot

/**
 * Builds one floating overlay window: each setter changes the layout params or the root frame and
 * returns the same window for chaining. show adds the frame to the WindowManager and enters it in
 * one list shared by all windows. It then starts a draggable set beforehand and fires the show
 * callback. update and recycle act only on windows in that list, so a second recycle does nothing.
 */
class EasyWindow<X> private constructor(val context: Context) {
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    internal val windowParams = WindowManager.LayoutParams().apply {
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        }
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        format = PixelFormat.TRANSLUCENT
    }
    internal val decorView = WindowLayout(context)
    private var lifecycle: OnWindowLifecycle? = null

    fun setContentView(id: Int) = apply {
        decorView.removeAllViews()
        LayoutInflater.from(context).inflate(id, decorView, true)
    }

    fun setGravity(gravity: Int) = apply { windowParams.gravity = gravity }

    fun setDraggable(draggable: SpringBackDraggable) = apply { decorView.draggable = draggable }

    fun setOnWindowLifecycle(lifecycle: OnWindowLifecycle) = apply { this.lifecycle = lifecycle }

    fun <V : View> setOnClickListener(id: Int, listener: OnWindowViewClickListener<V>) = apply {
        val view = decorView.requireViewById<V>(id)
        view.setOnClickListener { listener.onClick(this, view) }
    }

    fun show() = apply {
        windowManager.addView(decorView, windowParams)
        windows += this
        decorView.draggable?.start(this)
        lifecycle?.onWindowShow(this)
    }

    internal fun update() {
        if (this !in windows) return
        windowManager.updateViewLayout(decorView, windowParams)
        lifecycle?.onWindowUpdate(this)
    }

    fun recycle() {
        if (windows.remove(this)) windowManager.removeView(decorView)
    }

    interface OnWindowLifecycle {
        fun onWindowShow(easyWindow: EasyWindow<*>) {}
        fun onWindowUpdate(easyWindow: EasyWindow<*>) {}
    }

    fun interface OnWindowViewClickListener<V : View> {
        fun onClick(easyWindow: EasyWindow<*>, view: V)
    }

    // Hands a touch that moves past the touch slop to the draggable, even when it began on a
    // clickable child.
    internal class WindowLayout(context: Context) : FrameLayout(context) {
        var draggable: SpringBackDraggable? = null
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f

        override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                downX = event.rawX
                downY = event.rawY
                draggable?.onTouch(this, event)
            }
            return event.actionMasked == MotionEvent.ACTION_MOVE &&
                hypot(event.rawX - downX, event.rawY - downY) > touchSlop
        }

        override fun onTouchEvent(event: MotionEvent) = draggable?.onTouch(this, event) ?: super.onTouchEvent(event)
    }

    companion object {
        private val windows = mutableListOf<EasyWindow<*>>()

        fun with(application: Application): EasyWindow<*> = EasyWindow<Any>(application)

        fun recycleAll() = windows.toList().forEach { it.recycle() }
    }
}

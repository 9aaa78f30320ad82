/*
 * Checks KeyboardManager's floating window. It opens at the location saved in UserManager, a drag
 * moves it and saves the new spot, and tapping its icon starts KeyboardSwitchActivity, which is
 * finishing right after setup. Hiding removes the view from the window manager.
 */
package com.syrino.ime.ime_flutter

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.syrino.ime.ime_flutter.service.KeyboardManager
import com.syrino.ime.ime_flutter.service.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

class FloatingWindowTest : KeyboardTestBase() {

    @Test
    fun windowShowsAtTheSavedPlaceADragSavesTheNewOneAndTheIconOpensTheSwitch() {
        val app = RuntimeEnvironment.getApplication()
        // The shadow window manager records each added view, so the floating window can be read
        // back here.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        UserManager.inputMethodLocationX = 40f
        UserManager.inputMethodLocationY = 300f
        KeyboardManager.showGlobalWindow()
        val window = windows.views.single()
        val params = window.layoutParams as WindowManager.LayoutParams
        assertEquals(40 to 300, params.x to params.y)

        // The touch starts 10 px into a window at (40, 300) and the pointer ends 310 px lower, so
        // y becomes 610, while x is expected to end at 0 rather than 70.
        window.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50f, 310f, params))
        window.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 70f, 600f, params))
        window.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 80f, 620f, params))
        window.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 80f, 620f, params))
        assertEquals(0f to 610f, UserManager.inputMethodLocationX to UserManager.inputMethodLocationY)
        // The layout params must match the saved location, so the window itself moved too.
        assertEquals(0 to 610, params.x to params.y)

        window.findViewById<View>(R.id.icon).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(KeyboardSwitchActivity::class.java.name, intent.component?.className)
        assertTrue(Robolectric.buildActivity(KeyboardSwitchActivity::class.java, intent).setup().get().isFinishing)

        KeyboardManager.hideGlobalWindow()
        // After hiding, the view is no longer among the window manager's views.
        assertFalse(window in windows.views)
    }

    /** A touch at a screen point, as the window that the point falls in receives it. */
    private fun touch(action: Int, x: Float, y: Float, window: WindowManager.LayoutParams) =
        MotionEvent.obtain(0, 0, action, x, y, 0).apply { offsetLocation(-window.x.toFloat(), -window.y.toFloat()) }
}

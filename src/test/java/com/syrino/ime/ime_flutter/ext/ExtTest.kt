/*
 * Robolectric tests for view and logging extensions. They cover truncating text, gating logs
 * behind the global logEnabled flag, wrapping a rounded-image placeholder, inflating a view
 * binding named by an activity's generic base class, and adding the status bar height to a top
 * margin. The nested activity classes exist only to give inflateBinding one activity with such a
 * base and one without.
 */
package com.syrino.ime.ime_flutter.ext

import android.app.Activity
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.syrino.ime.ime_flutter.R
import com.syrino.ime.ime_flutter.databinding.WindowInputMethodBinding
import me.jessyan.autosize.utils.ScreenUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ExtTest {
    /**
     * This class is abstract and empty. It only carries the binding type as a type argument for
     * its subclasses.
     */
    abstract class BindingActivity<VB : ViewBinding> : AppCompatActivity()
    class WindowActivity : BindingActivity<WindowInputMethodBinding>()
    class PlainActivity : AppCompatActivity()

    @Test
    fun setTextLengthCutsLongTextShowsAllForZeroAndKeepsTheTextForNull() {
        val view = TextView(RuntimeEnvironment.getApplication())
        /**
         * A length of 3 keeps the first three characters and appends an ellipsis, so abcdef
         * becomes abc.... Leaving the length out shows the whole text.
         */
        view.setTextLength("abcdef", 3)
        assertEquals("abc...", view.text.toString())
        view.setTextLength("abcdef")
        assertEquals("abcdef", view.text.toString())
        /**
         * A null text leaves the previous text in place instead of clearing it.
         */
        view.setTextLength(null, 3)
        assertEquals("abcdef", view.text.toString())
    }

    @Test
    fun logsReachLogUtilsOnlyWhileLoggingIsEnabled() {
        "hidden line".logE()
        // Both the receiver form and the function form stay silent while logEnabled is false,
        // which is its state when this test starts.
        logE("hidden too", "tag")
        assertTrue(ShadowLog.getLogs().none { it.msg.contains("hidden") })
        // The flag is global, so the finally block resets it even if the assertion fails, keeping
        // later tests quiet.
        logEnabled = true
        try {
            "shown line".logE()
            assertTrue(ShadowLog.getLogs().any { it.msg.contains("shown line") })
        } finally {
            logEnabled = false
        }
    }

    @Test
    fun aRoundedCornerImageWithoutUrlShowsTheGivenPlaceholder() {
        val view = ImageView(RuntimeEnvironment.getApplication())
        // With a null url, the given placeholder is expected to end up wrapped, so the view holds
        // a LayerDrawable rather than the plain resource.
        view.loadUrlCenterCropCorner(null, 4f, 4f, 4f, 4f, R.drawable.launch_background)
        assertTrue(view.drawable is LayerDrawable)
    }

    @Test
    fun inflateBindingUsesTheBindingThatTheActivitysBaseNames() {
        val activity = Robolectric.buildActivity(WindowActivity::class.java).get()
        val binding = activity.inflateBinding<WindowInputMethodBinding>()
        // The icon having the root as its parent shows that a real layout was inflated through the
        // type argument of WindowActivity's base.
        assertTrue(binding.icon.parent === binding.root)
        val plain = Robolectric.buildActivity(PlainActivity::class.java).get()
        // PlainActivity has no generic binding base, so no binding type can be found and the call
        // throws.
        assertThrows(IllegalArgumentException::class.java) { plain.inflateBinding<WindowInputMethodBinding>() }
    }

    @Test
    fun statusBarMarginIsAddedOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity)
        FrameLayout(activity).addView(view, ViewGroup.MarginLayoutParams(10, 10).apply { topMargin = 5 })
        // The method is called twice to show the second call adds nothing. A 5 px margin with a 24
        // px status bar ends at 29, not 53.
        view.addMarginTopEqualStatusBarHeight()
        view.addMarginTopEqualStatusBarHeight()
        assertEquals(5 + ScreenUtils.getStatusBarHeight(), (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
    }
}

/*
 * End-to-end keyboard tests against the Backend stub from KeyboardTestBase, each showing the
 * keyboard in a host editor. Five categories must give five tabs and five pages, and a tab tap
 * switches the page. The delete, clear and send keys must reach the editor through the service's
 * flows, including the hold-to-repeat timing. A non-zero chat permission status shows the alert
 * and never starts the chat.
 */
package com.syrino.ime.ime_flutter

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.syrino.ime.ime_flutter.entity.ModelDetailResp
import com.syrino.ime.ime_flutter.service.KeyboardManager
import com.syrino.ime.stub.Host
import com.syrino.ime.stub.Host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class KeyboardServiceTest : KeyboardTestBase() {

    @Test
    fun showsOneTabAndOnePagePerCategoryAndATabTapShowsItsPage() {
        val keyboard = Host.showKeyboard()
        val tabs = keyboard.inputView.findViewById<RecyclerView>(R.id.rv_cate)
        val pager = keyboard.inputView.findViewById<ViewPager2>(R.id.view_pager2)
        // Categories load asynchronously, so the test waits for all five tabs and pages.
        waitFor { tabs.childCount == 5 && pager.adapter?.itemCount == 5 }
        assertEquals("语言", tabs.getChildAt(2).findViewById<TextView>(R.id.tv_keyboard_cate).text)

        tabs.getChildAt(2).performClick()
        // The language page counts as shown once its rv_language_tab list is visible.
        waitFor { keyboard.inputView.findViewById<View>(R.id.rv_language_tab)?.isShown == true }
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun editingKeysOfAPageReachTheFieldThroughTheService() {
        val keyboard = Host.showKeyboard()
        // IME_NULL is the starting value, so any other id proves the editor action fired.
        var action = EditorInfo.IME_NULL
        keyboard.editor.setOnEditorActionListener { _, id, _ -> action = id; true }
        waitFor { keyboard.inputView.findViewById<View>(R.id.sl_delete) != null }
        val page = keyboard.inputView

        KeyboardManager.commitText("abcdefghijklmnop")
        waitFor { keyboard.editor.text.toString() == "abcdefghijklmnop" }
        val delete = page.findViewById<View>(R.id.sl_delete)
        // A single press deletes once: 16 characters become 15.
        delete.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN))
        delete.dispatchTouchEvent(touch(MotionEvent.ACTION_UP))
        waitFor { keyboard.editor.text.toString() == "abcdefghijklmno" }

        delete.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN))
        // Holding for 700 ms of main-looper time deletes once on press and then every 50 ms after
        // the first 500 ms; 15 minus about six leaves 9, and the range 5..12 allows for timing
        // slack.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)
        delete.dispatchTouchEvent(touch(MotionEvent.ACTION_UP))
        val held = keyboard.editor.text.length
        assertTrue("held delete left $held characters", held in 5..12)
        // A further 500 ms after release must delete nothing, which shows the repeat job stopped.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(held, keyboard.editor.text.length)

        page.findViewById<View>(R.id.sl_clear).performClick()
        waitFor { keyboard.editor.text.isEmpty() }
        page.findViewById<View>(R.id.sl_send).performClick()
        waitFor { action == EditorInfo.IME_ACTION_SEND }
    }

    @Test
    fun aStatusOtherThanZeroShowsTheAlertAndStartsNoChat() {
        val keyboard = Host.showKeyboard()
        // This user is never marked paid, and the image expected below is the one showAlert picks
        // for statuses other than 0, 1 and 2.
        val role = Gson().fromJson("""{"id":"101"}""", ModelDetailResp.Detail::class.java)
        var started = false
        var completed: String? = null
        KeyboardManager.chatWithModel(role, "在吗", onStart = { started = true }) { completed = it }
        waitFor { completed != null }

        // A refused chat completes with an empty string and never calls onStart.
        assertEquals("", completed)
        assertFalse(started)
        val alert = keyboard.inputView.findViewById<View>(R.id.ll_keyboard_alert)
        assertEquals(View.VISIBLE, alert.visibility)
        val content = keyboard.inputView.findViewById<ImageView>(R.id.iv_keyboard_alert_content)
        assertEquals(R.mipmap.image_keyboard_open_vip, shadowOf(content.drawable).createdFromResId)
        // The close button hides the alert synchronously.
        keyboard.inputView.findViewById<View>(R.id.iv_keyboard_alert_close).performClick()
        assertEquals(View.GONE, alert.visibility)
    }

    private fun touch(action: Int): MotionEvent {
        val now = SystemClock.uptimeMillis()
        return MotionEvent.obtain(now, now, action, 1f, 1f, 0)
    }
}

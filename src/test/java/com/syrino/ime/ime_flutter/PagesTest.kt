/*
 * Tests each keyboard page against the Backend stub. The reply, topic and language pages stream a
 * reply for pasted text, the custom page lists saved replies and types a tapped one, and the
 * identity page loads and saves its choices. openPage can place text on the clipboard, then shows
 * the keyboard, waits for the five pages, jumps to one and taps its paste key; page finds the item
 * view that ViewPager2's inner RecyclerView holds for the current item. Two more tests check that
 * a page fills the holder it is given and that paging leaves one flow collector per page.
 */
package com.syrino.ime.ime_flutter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.syrino.ime.ime_flutter.adapter.keyboard.ConversationTopicImpl
import com.syrino.ime.ime_flutter.adapter.keyboard.KeyboardPageAdapter
import com.syrino.ime.ime_flutter.entity.KeyboardCateItem
import com.syrino.ime.ime_flutter.entity.KeyboardConfigBean
import com.syrino.ime.ime_flutter.entity.KeyboardCustomBean
import com.syrino.ime.ime_flutter.entity.UserInfo
import com.syrino.ime.ime_flutter.service.KeyboardManager
import com.syrino.ime.ime_flutter.service.UserManager
import com.syrino.ime.ime_flutter.service.loginStatusFlow
import com.syrino.ime.ime_flutter.service.roleListRefreshFlow
import com.syrino.ime.ime_flutter.service.saveKeyboardConfigFlow
import com.syrino.ime.stub.Backend
import com.syrino.ime.stub.Host
import com.syrino.ime.stub.Host.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class PagesTest : KeyboardTestBase() {
    /**
     * A getter, so each use reads KeyboardManager's current API object.
     */
    private val api get() = KeyboardManager.keyboardApi

    private fun openPage(index: Int, paste: String? = null): Host.Keyboard {
        // The clipboard is filled before the page exists, so its paste key finds the text.
        paste?.let {
            val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("ta", it))
        }
        val keyboard = Host.showKeyboard()
        val pager = keyboard.inputView.findViewById<ViewPager2>(R.id.view_pager2)
        waitFor { pager.adapter?.itemCount == 5 }
        // Passing false skips the scroll animation, so the target page is laid out without paging
        // through the others.
        pager.setCurrentItem(index, false)
        waitFor { page(keyboard)?.isShown == true }
        // Paste is tapped only when text was given, so pages opened without it keep their empty
        // state.
        page(keyboard)?.findViewById<View>(R.id.sl_paste)?.takeIf { paste != null }?.performClick()
        return keyboard
    }

    private fun page(keyboard: Host.Keyboard): View? {
        // ViewPager2's first child is its internal RecyclerView; the page is that list's holder
        // for the current position, or null before it is laid out.
        val pages = keyboard.inputView.findViewById<ViewPager2>(R.id.view_pager2).getChildAt(0) as RecyclerView
        val current = keyboard.inputView.findViewById<ViewPager2>(R.id.view_pager2).currentItem
        return pages.findViewHolderForAdapterPosition(current)?.itemView
    }

    @Test
    fun replyPageTypesTheStreamedReplyChunkByChunkThenGoesBackToIdle() {
        // markPaid lets this user's chat go through, whereas the unmarked user in
        // KeyboardServiceTest is refused.
        Backend.markPaid(token)
        val keyboard = openPage(0, paste = "今晚一起吃饭吗")
        val page = page(keyboard)!!
        assertEquals("今晚一起吃饭吗", page.findViewById<TextView>(R.id.tv_paste_content).text.toString())
        // Waits for the reply role label to be filled in before starting.
        waitFor { page.findViewById<TextView>(R.id.tv_reply_role)?.text == "幽默" }
        var changes = 0
        // Counting editor changes shows the reply arrives in several commits, not one.
        keyboard.editor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                changes++
            }
        })
        val background = page.findViewById<View>(R.id.sl_bg_item)
        (background.parent as View).performClick()
        waitFor { page.findViewById<View>(R.id.iv_gif_chatting).visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, background.visibility)

        waitFor { keyboard.editor.text.toString() == "哈哈，今晚一起吃饭吗，你真有意思～" }
        assertTrue("typed in $changes chunks", changes > 3)
        val complete = page.findViewById<View>(R.id.iv_gif_complete)
        // Once the stream ends, the complete indicator shows and the background returns.
        waitFor { complete.visibility == View.VISIBLE }
        waitFor { background.visibility == View.VISIBLE }
    }

    @Test
    fun topicPageShowsTheThinkingDotsThenTheFirstRolesReply() {
        Backend.markPaid(token)
        val keyboard = openPage(1, paste = "周末去爬山了")
        val message = page(keyboard)!!.findViewById<TextView>(R.id.tv_message)
        // The hint confirms the topic page is bound before starting.
        waitFor { message.hint == "粘贴TA的话，拓展新话题" }
        page(keyboard)!!.findViewById<View>(R.id.sl_start).performClick()
        // An in-progress prefix shows first, then the finished reply replaces it.
        waitFor { message.text.startsWith("话题拓展中") }
        waitFor { message.text.toString() == "可以接着聊：周末去爬山了，你最近还有什么新鲜事？" }
    }

    @Test
    fun aPageFillsTheViewsOfTheHolderItBinds() {
        val context = RuntimeEnvironment.getApplication()
        val topic = ConversationTopicImpl()
        val first = topic.onCreate(context, FrameLayout(context), KeyboardPageAdapter.TYPE_TOPIC)
        // A second holder is created after the first, so binding the first must fill that holder's
        // views rather than the most recently created one's.
        topic.onCreate(context, FrameLayout(context), KeyboardPageAdapter.TYPE_TOPIC)
        topic.onBind(first, 0, KeyboardCateItem(2, "话题", KeyboardPageAdapter.TYPE_TOPIC))
        waitFor { first.viewBinding.tvMessage.hint == "粘贴TA的话，拓展新话题" }
    }

    @Test
    fun scrollingThroughThePagesLeavesOneCollectorPerPage() {
        val keyboard = Host.showKeyboard()
        val pager = keyboard.inputView.findViewById<ViewPager2>(R.id.view_pager2)
        waitFor { pager.adapter?.itemCount == 5 }
        repeat(2) {
            // Visits pages 0 through 4 and back twice, binding and recycling each page several
            // times.
            for (index in (0..4) + (4 downTo 0)) {
                pager.setCurrentItem(index, false)
                waitFor { page(keyboard)?.isShown == true }
            }
        }
        val flows = listOf(loginStatusFlow, roleListRefreshFlow, saveKeyboardConfigFlow)
        // Counts must stay at 5, 3 and 1 after two full passes, so rebinding a page adds no
        // collectors; the base class cancels them after each test.
        assertEquals(listOf(5, 3, 1), flows.map { it.subscriptionCount.value })
    }

    @Test
    fun languagePageAsksTheSelectedRoleTab() {
        Backend.markPaid(token)
        val keyboard = openPage(2, paste = "好开心")
        val page = page(keyboard)!!
        val tabs = page.findViewById<RecyclerView>(R.id.rv_language_tab)
        val message = page.findViewById<TextView>(R.id.tv_message)
        // Two role tabs; each sets its own message hint, and the first is selected by default.
        waitFor { tabs.childCount == 2 }
        assertEquals("分析TA话里的情绪", message.hint)
        // Selecting the second tab changes the hint at once, without a wait.
        tabs.getChildAt(1).performClick()
        assertEquals("分析TA想表达什么", message.hint)

        page.findViewById<View>(R.id.sl_start).performClick()
        waitFor { message.text.startsWith("语言分析中") }
        waitFor { message.text.toString() == "TA说好开心，是想和你多聊聊。" }
    }

    @Test
    fun customPageShowsTheHintRowUntilRepliesExistAndTypesATappedReply() {
        val keyboard = openPage(3)
        val list = page(keyboard)!!.findViewById<RecyclerView>(R.id.rv_custom)
        // With no saved replies, the list shows one hint row.
        waitFor { list.childCount == 1 }
        val hint = list.getChildAt(0)
        assertEquals("请添加自定义回复……", hint.findViewById<TextView>(R.id.tv_custom_content).text)
        hint.performClick()

        runBlocking { api.addCustomList(KeyboardCustomBean(content = "我到家了")) }
        // The reply is added straight through the API; the wait below relies on setting userInfo
        // again, now with a uid, to make the page reload its list.
        UserManager.userInfo = UserInfo(token, "10001")
        waitFor { list.getChildAt(0).findViewById<TextView>(R.id.tv_custom_content).text == "我到家了" }
        // Rows are numbered from 1, followed by a full-width colon.
        assertEquals("1：", list.getChildAt(0).findViewById<TextView>(R.id.tv_custom_no).text)
        list.getChildAt(0).performClick()
        waitFor { keyboard.editor.text.toString() == "我到家了" }

        // On the custom page the paste key opens MainActivity instead of pasting.
        page(keyboard)!!.findViewById<View>(R.id.sl_paste).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
    }

    @Test
    fun identityPageLoadsTheSavedChoicesAndTheSaveButtonSavesNewOnes() {
        // The config is saved through the API before the page opens, so the page starts from these
        // values.
        runBlocking { api.saveConfig(KeyboardConfigBean("男生", "女生", "同事", "同学")) }
        val keyboard = openPage(4)
        val page = page(keyboard)!!
        val yours = page.findViewById<RecyclerView>(R.id.rv_your_identity)
        // Both identity lists show four options.
        waitFor { yours.childCount == 4 && page.findViewById<RecyclerView>(R.id.rv_ta_identity).childCount == 4 }
        assertEquals(R.id.rb_man, page.findViewById<RadioGroup>(R.id.rg_gender).checkedRadioButtonId)
        assertEquals(R.id.rb_woman_ta, page.findViewById<RadioGroup>(R.id.rg_gender_ta).checkedRadioButtonId)
        // The third option of the user's list is marked, matching the saved identity.
        assertEquals(View.VISIBLE, yours.getChildAt(2).findViewById<View>(R.id.iv_identity_selected).visibility)

        page.findViewById<View>(R.id.rb_woman).performClick()
        yours.getChildAt(0).findViewById<View>(R.id.sl_identity_name).performClick()
        // The save button belongs to the service view and shows only on the identity page; tapping
        // it emits saveKeyboardConfigFlow.
        keyboard.inputView.findViewById<View>(R.id.sl_save_config).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "保存成功" }
        // Only the user's sex and identity change; the ta_ fields keep their saved values.
        assertEquals(KeyboardConfigBean("女生", "女生", "男朋友", "同学"), runBlocking { api.getConfig().data })
    }
}

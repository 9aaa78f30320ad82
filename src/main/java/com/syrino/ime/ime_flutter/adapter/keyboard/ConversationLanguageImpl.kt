/*
 * Runs one keyboard page that loads the entries for the bound category as selectable tabs and
 * sends pasted text, together with the selected entry, to KeyboardManager.chatWithModel. onBind
 * stores the category and the binding, then calls initListener, initView and initData in that
 * order. initListener also restarts two flow collectors that reload the tab list whenever login
 * status or the role list changes. The tab adapter writes its hints into mBinding as well, so
 * every view update goes to the binding that was bound last.
 */
package com.syrino.ime.ime_flutter.adapter.keyboard

import android.content.Context
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.syrino.ime.ime_flutter.databinding.FragmentConversationLanguageBinding
import com.syrino.ime.ime_flutter.databinding.RvItemKeyboardLanguageTabBinding
import com.syrino.ime.ime_flutter.entity.KeyboardCateItem
import com.syrino.ime.ime_flutter.entity.ModelDetailResp
import com.syrino.ime.ime_flutter.ext.debounceClick
import com.syrino.ime.ime_flutter.ext.dp
import com.syrino.ime.ime_flutter.net.flowRequest
import com.syrino.ime.ime_flutter.net.next
import com.syrino.ime.ime_flutter.service.KeyboardManager
import com.syrino.ime.ime_flutter.service.loginStatusFlow
import com.syrino.ime.ime_flutter.service.roleListRefreshFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConversationLanguageImpl : BaseMultiItemAdapter.OnMultiItemAdapterListener<KeyboardCateItem, KeyboardPageAdapter.ConversationLanguageVH> {
    /**
     * Set in onCreate and onBind; any use before it throws.
     */
    lateinit var mBinding: FragmentConversationLanguageBinding
    /** The flow collectors of the latest bind; a rebind cancels them before starting its own. */
    private val collectors = mutableListOf<Job>()

    private class TabVH(val viewBinding: RvItemKeyboardLanguageTabBinding) : RecyclerView.ViewHolder(viewBinding.root)

    //语言标签
    private val tabAdapter = object : BaseQuickAdapter<ModelDetailResp.Detail, TabVH>() {
        // Position of the highlighted tab, starting at 0. A new list from submitList keeps this
        // index, so the tab at that same position stays selected.
        var selectIndex = 0

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            TabVH(RvItemKeyboardLanguageTabBinding.inflate(LayoutInflater.from(context), parent, false))

        override fun onBindViewHolder(holder: TabVH, position: Int, item: ModelDetailResp.Detail?) {
            // Both branches set the same background. Only the stroke width, text color and bold
            // style differ, so the selected tab shows as an outlined tab with bold blue text.
            if (position == selectIndex) {
                holder.viewBinding.root.setStrokeWidth((0.5f).dp)
                holder.viewBinding.root.setLayoutBackground(Color.parseColor("#1A3654E0"))
                holder.viewBinding.tvLanguageTab.setTextColor(Color.parseColor("#3654E0"))
                holder.viewBinding.tvLanguageTab.paint.setFakeBoldText(true)
            } else {
                holder.viewBinding.root.setStrokeWidth(0f)
                holder.viewBinding.root.setLayoutBackground(Color.parseColor("#1A3654E0"))
                holder.viewBinding.tvLanguageTab.setTextColor(Color.parseColor("#666666"))
                holder.viewBinding.tvLanguageTab.paint.setFakeBoldText(false)
            }
            holder.viewBinding.tvLanguageTab.text = item?.title
            // The position is read when the tab is clicked, not when it is bound.
            // notifyDataSetChanged then rebinds every tab, so the old tab loses its highlight and
            // the new one gains it.
            holder.viewBinding.root.debounceClick {
                selectIndex = holder.bindingAdapterPosition
                mBinding.tvMessage.setHint(getSelectedItem()?.desc)
                notifyDataSetChanged()
            }
        }

        fun getSelectedItem(): ModelDetailResp.Detail? {
            return getItem(selectIndex)
        }

        // After each new list, the message hint shows the desc of the entry at selectIndex; on the
        // first load this is the desc of entry 0.
        override fun submitList(list: List<ModelDetailResp.Detail>?) {
            super.submitList(list)
            mBinding.tvMessage.setHint(getSelectedItem()?.desc)
        }
    }

    fun initListener() {
        // The text area and the paste button both replace the content with the clipboard text.
        mBinding.tvPasteContent.debounceClick {
            mBinding.tvPasteContent.text = ClipboardUtils.getText()
        }
        mBinding.slPaste.debounceClick {
            mBinding.tvPasteContent.text = ClipboardUtils.getText()
        }
        // The third argument starts the thinking display, and the trailing lambda writes the
        // result text and then stops it.
        mBinding.slStart.debounceClick {
            KeyboardManager.chatWithModel(
                tabAdapter.getSelectedItem(),
                mBinding.tvPasteContent.text.toString(),
                { mBinding.tvMessage.showThinking(KeyboardManager.coroutineScope) }
            ) {
                mBinding.tvMessage.text = it
                mBinding.tvMessage.stopThink()
            }
        }
        // Cancels the collectors from an earlier bind. Without this, every rebind would add two
        // more collectors, and each one would trigger its own fetch.
        collectors.onEach { it.cancel() }.clear()
        collectors += KeyboardManager.coroutineScope.launch {
            loginStatusFlow.collect {
                initData()
            }
        }
        collectors += KeyboardManager.coroutineScope.launch {
            roleListRefreshFlow.collect {
                initData()
            }
        }
    }

    fun initView() {
        mBinding.tvPasteContent.movementMethod = ScrollingMovementMethod()
        mBinding.tvMessage.movementMethod = ScrollingMovementMethod()
        mBinding.rvLanguageTab.layoutManager = LinearLayoutManager(mBinding.rvLanguageTab.context)
        mBinding.rvLanguageTab.adapter = tabAdapter
        mBinding.tvMessage.thinkingStr = "语言分析中"
    }

    /**
     * Called from onBind and from both flow collectors.
     */
    fun initData() {
        getRoleList()
    }

    private fun getRoleList() {
        KeyboardManager.coroutineScope.launch {
            // Sends the id of the current cateItem, or null when no item is bound, and null as the
            // second argument.
            flowRequest {
                KeyboardManager.keyboardApi.roleList(cateItem?.id, null)
            }.next {
                // A null result leaves the current list unchanged.
                it?.let { roles -> tabAdapter.submitList(roles) }
            }
        }
    }

    /**
     * Set in onBind and read at request time, so reloads started by the flows use the category
     * bound most recently.
     */
    private var cateItem: KeyboardCateItem? = null
    /**
     * Each call replaces mBinding; onBind then points it at the holder that it binds.
     */
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): KeyboardPageAdapter.ConversationLanguageVH {
        mBinding = FragmentConversationLanguageBinding.inflate(LayoutInflater.from(context), parent, false)
        return KeyboardPageAdapter.ConversationLanguageVH(mBinding)
    }

    /**
     * cateItem and mBinding must be assigned before the init calls, because all three read them.
     */
    override fun onBind(holder: KeyboardPageAdapter.ConversationLanguageVH, position: Int, item: KeyboardCateItem?) {
        cateItem = item
        mBinding = holder.viewBinding
        initListener()
        initView()
        initData()
    }
}

/*
 * Implements one item type of a multi-item keyboard page adapter: the user pastes clipboard text,
 * sends it to a model and reads the reply in a scrolling message view. onCreate inflates the
 * layout, and onBind records the bound item and binding, then wires clicks, configures the views
 * and loads data. The model is fetched as the first role for the bound category id, and is
 * refetched whenever the login-status or role-list refresh flows emit. One instance holds
 * mBinding, cateItem and model, so all of them describe the most recently bound holder.
 */
package com.syrino.ime.ime_flutter.adapter.keyboard

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.syrino.ime.ime_flutter.databinding.FragmentConversationTopicBinding
import com.syrino.ime.ime_flutter.entity.KeyboardCateItem
import com.syrino.ime.ime_flutter.entity.ModelDetailResp
import com.syrino.ime.ime_flutter.ext.debounceClick
import com.syrino.ime.ime_flutter.net.flowRequest
import com.syrino.ime.ime_flutter.net.next
import com.syrino.ime.ime_flutter.service.KeyboardManager
import com.syrino.ime.ime_flutter.service.loginStatusFlow
import com.syrino.ime.ime_flutter.service.roleListRefreshFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConversationTopicImpl :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<KeyboardCateItem, KeyboardPageAdapter.ConversationTopicVH> {

    lateinit var mBinding: FragmentConversationTopicBinding
    var cateItem: KeyboardCateItem? = null

    /**
     * First entry of the role list for cateItem's id, and null until a request succeeds. It is
     * passed unchanged to chatWithModel.
     */
    private var model: ModelDetailResp.Detail? = null
    /** The flow collectors of the latest bind; a rebind cancels them before starting its own. */
    private val collectors = mutableListOf<Job>()

    fun initListener() {
        // Tapping the text area and tapping the paste button both replace the text with the
        // current clipboard text.
        mBinding.tvPasteContent.debounceClick {
            mBinding.tvPasteContent.text = ClipboardUtils.getText()
        }
        mBinding.slPaste.debounceClick {
            mBinding.tvPasteContent.text = ClipboardUtils.getText()
        }
        mBinding.slStart.debounceClick {
            // Sends the pasted text with whatever model is loaded at tap time. onStart starts the
            // thinking animation, and the result callback shows the reply and stops it.
            KeyboardManager.chatWithModel(
                model,
                mBinding.tvPasteContent.text.toString(),
                onStart = { mBinding.tvMessage.showThinking(KeyboardManager.coroutineScope) },
            ) {
                mBinding.tvMessage.text = it
                mBinding.tvMessage.stopThink()
            }
        }

        // Without this, each rebind would add two more collectors, and every flow emission would
        // fire one role-list request per past bind.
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
        mBinding.tvMessage.thinkingStr = "话题拓展中"
    }

    fun initData() {
        getRoleList()
    }

    private fun getRoleList() {
        KeyboardManager.coroutineScope.launch {
            flowRequest {
                KeyboardManager.keyboardApi.roleList(cateItem?.id, null)
            }.next {
                // getOrNull(0) yields null for an empty or null list, which also clears the hint.
                model = it?.getOrNull(0)
                mBinding.tvMessage.hint = model?.desc
            }
        }
    }


    override fun onBind(holder: KeyboardPageAdapter.ConversationTopicVH, position: Int, item: KeyboardCateItem?) {
        cateItem = item
        // mBinding must be set before initListener, because the click handlers and collectors read
        // it.
        mBinding = holder.viewBinding
        initListener()
        initView()
        initData()
    }

    /**
     * Each call replaces mBinding; onBind then points it at the holder that it binds.
     */
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): KeyboardPageAdapter.ConversationTopicVH {
        mBinding =
            FragmentConversationTopicBinding.inflate(LayoutInflater.from(context), parent, false)
        return KeyboardPageAdapter.ConversationTopicVH(mBinding)
    }


}

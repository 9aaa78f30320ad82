/*
 * Shows a keyboard page that lists the user's custom replies and lets a tap type one into the
 * input. onCreate inflates the page binding, and onBind points mBinding at the holder's binding,
 * wires the buttons, attaches the inner adapter and requests the list. The list comes from
 * customList() through flowRequest and next into customAdapter.submitList, which adds a
 * placeholder row when the result is empty. Each bind also restarts a collector on loginStatusFlow
 * that reloads the list whenever that flow emits, running on KeyboardManager.coroutineScope rather
 * than a view-bound scope.
 */
package com.syrino.ime.ime_flutter.adapter.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.syrino.ime.ime_flutter.MainActivity
import com.syrino.ime.ime_flutter.adapter.keyboard.KeyboardPageAdapter.ConversationCustomVH
import com.syrino.ime.ime_flutter.databinding.FragmentConversationCustomBinding
import com.syrino.ime.ime_flutter.databinding.RvItemKeyboardCustomBinding
import com.syrino.ime.ime_flutter.entity.KeyboardCateItem
import com.syrino.ime.ime_flutter.entity.KeyboardCustomBean
import com.syrino.ime.ime_flutter.ext.debounceClick
import com.syrino.ime.ime_flutter.net.flowRequest
import com.syrino.ime.ime_flutter.net.next
import com.syrino.ime.ime_flutter.service.DeleteTouchListener
import com.syrino.ime.ime_flutter.service.KeyboardManager
import com.syrino.ime.ime_flutter.service.loginStatusFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConversationCustomImpl :
    OnMultiItemAdapterListener<KeyboardCateItem, ConversationCustomVH> {

    private lateinit var mBinding: FragmentConversationCustomBinding
    private var cateItem: KeyboardCateItem? = null
    /** The flow collectors of the latest bind; a rebind cancels them before starting its own. */
    private val collectors = mutableListOf<Job>()

    class CustomItemVH(val viewBinding: RvItemKeyboardCustomBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * A single adapter instance is created with this listener, so every holder bound through it
     * shows the same list.
     */
    private val customAdapter = object :
        BaseQuickAdapter<KeyboardCustomBean, CustomItemVH>() {

        override fun onBindViewHolder(holder: CustomItemVH, position: Int, item: KeyboardCustomBean?) {

            // Numbering is one-based: position 0 shows as 1.
            holder.viewBinding.tvCustomNo.text = (position + 1).toString() + "："
            holder.viewBinding.tvCustomContent.text = item?.content

            holder.viewBinding.root.setOnClickListener {
                // The check reads the item at the holder's current position, so the id-less
                // placeholder row commits nothing when tapped.
                if (getItem(holder.bindingAdapterPosition)?.id != null) {
                    // The committed text comes from the item captured at bind time.
                    KeyboardManager.commitText(item?.content)
                }
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun submitList(list: List<KeyboardCustomBean>?) {
            super.submitList(list)

            // A null or empty result still leaves one row, a bean with content but no id, which
            // the click handler skips.
            if (items.isNullOrEmpty()) {
                add(KeyboardCustomBean(content = "请添加自定义回复……"))
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): CustomItemVH {
            val binding = RvItemKeyboardCustomBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            return CustomItemVH(binding)
        }
    }

    fun initListener() {
        mBinding.apply {
            slDelete.setOnTouchListener(DeleteTouchListener())
            slClear.setOnClickListener {
                KeyboardManager.clear()
            }

            slSend.debounceClick {
                KeyboardManager.send()
            }

            slPaste.debounceClick {
               ActivityUtils.startActivity(MainActivity::class.java)
            }
        }

        // Without cancelling first, each rebind would add another collector, and every login
        // status change would then trigger one more reload.
        collectors.onEach { it.cancel() }.clear()
        collectors += KeyboardManager.coroutineScope.launch {
            loginStatusFlow.collect {
                initData()
            }
        }
    }

    fun initView() {
        mBinding.rvCustom.layoutManager = LinearLayoutManager(mBinding.rvCustom.context)
        mBinding.rvCustom.adapter = customAdapter
    }

    fun initData() {
        getCustomList()
    }

    /**
     * 获取自定义回复列表
     */
    private fun getCustomList() {
        // The request runs on the keyboard's scope, so it can finish after the holder is rebound,
        // and its result still goes to the shared adapter.
        KeyboardManager.coroutineScope.launch {
            flowRequest {
                KeyboardManager.keyboardApi.customList()
            }.next {
                customAdapter.submitList(it)
            }
        }
    }

    /**
     * Order matters: mBinding is pointed at the holder, then listeners, then the adapter is
     * attached, then data is loaded.
     */
    override fun onBind(holder: ConversationCustomVH, position: Int, item: KeyboardCateItem?) {
        cateItem = item
        // This must come first because initListener and initView both use mBinding.
        mBinding = holder.viewBinding
        initListener()
        initView()
        initData()
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ConversationCustomVH {
        // onBind assigns the lateinit mBinding again, to the holder that it binds.
        mBinding = FragmentConversationCustomBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ConversationCustomVH(mBinding)
    }
}

/*
 * Shows a conversation reply keyboard page with a paste area, edit keys and a paged banner of role
 * cards loaded from keyboardApi.roleList. onCreate inflates the page binding. onBind stores the
 * category and binding, then runs initListener, initView and initData in that order. initListener
 * wires the keys and subscribes to the login and role refresh flows, and each emission re-runs
 * initData. initData splits the roles into banner pages, each laid out as a fixed three-column
 * grid, and tapping a card passes the pasted text to chatWithModel and commits what onData
 * delivers.
 */
package com.syrino.ime.ime_flutter.adapter.keyboard

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.syrino.ime.ime_flutter.R
import com.syrino.ime.ime_flutter.databinding.FragmentConversationReplyBinding
import com.syrino.ime.ime_flutter.databinding.PageKeyboard1Binding
import com.syrino.ime.ime_flutter.databinding.RvItemKeyboard1Binding
import com.syrino.ime.ime_flutter.entity.KeyboardCateItem
import com.syrino.ime.ime_flutter.entity.ModelDetailResp
import com.syrino.ime.ime_flutter.ext.debounceClick
import com.syrino.ime.ime_flutter.ext.loadAnim
import com.syrino.ime.ime_flutter.ext.loadAnimWithCallback
import com.syrino.ime.ime_flutter.ext.loadImageView
import com.syrino.ime.ime_flutter.net.flowRequest
import com.syrino.ime.ime_flutter.net.next
import com.syrino.ime.ime_flutter.service.DeleteTouchListener
import com.syrino.ime.ime_flutter.service.KeyboardManager
import com.syrino.ime.ime_flutter.service.loginStatusFlow
import com.syrino.ime.ime_flutter.service.roleListRefreshFlow
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.RectangleIndicator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One instance serves every holder of this view type, so mBinding, cateItem and the collectors
 * always belong to whichever holder was bound most recently.
 */
class ConversationReplyImpl : BaseMultiItemAdapter.OnMultiItemAdapterListener<KeyboardCateItem, KeyboardPageAdapter.ConversationReplyVH> {

    /**
     * Assigned in onCreate and in onBind, which points it at the holder that it binds.
     */
    private lateinit var mBinding: FragmentConversationReplyBinding
    /** The flow collectors of the latest bind; a rebind cancels them before starting its own. */
    private val collectors = mutableListOf<Job>()

    /**
     * Category of the latest bind; initData passes its id to roleList, and a null item sends a
     * null id.
     */
    private var cateItem: KeyboardCateItem? = null

    /**
     * Created once and reused across binds, so each banner page's data is one chunk of up to nine
     * details and its holder is a RecyclerView.
     */
    private val keyboardAdapter = object : BannerAdapter<List<ModelDetailResp.Detail>, KeyboardVH>(
        arrayListOf()
    ) {
        override fun onBindView(
            holder: KeyboardVH?,
            data: List<ModelDetailResp.Detail>?,
            position: Int,
            size: Int
        ) {
            // The holder, its binding and its root are nullable here, and a null anywhere in that
            // chain leaves the page unbound.
            holder?.viewBinding?.root?.run {
                // Both directions are disabled, so the grid never scrolls itself; nine items in
                // three columns give exactly three rows.
                layoutManager = object  : GridLayoutManager(context,3){
                    override fun canScrollVertically(): Boolean =false
                    override fun canScrollHorizontally(): Boolean =false
                }
                // A new item adapter is built each time a page binds, and a null page falls back
                // to an empty list.
                setAdapter(object : BaseQuickAdapter<ModelDetailResp.Detail, KeyboardItemVH>(
                    data ?: arrayListOf()
                ) {
                    override fun onBindViewHolder(
                        holder: KeyboardItemVH,
                        position: Int,
                        item: ModelDetailResp.Detail?
                    ) {
                        // The item view is never recycled, so the visibility changes and GIFs
                        // started by the chat callbacks stay on the view that started them and
                        // don't show up on another item.
                        holder.setIsRecyclable(false)
                        holder.viewBinding.apply {
                            ivReplyRole.loadImageView(item?.icon)
                            tvReplyRole.text = item?.title
                            // Idle state: both GIFs hidden and the background shown. Each bind
                            // resets to it.
                            ivGifChatting.visibility = View.INVISIBLE
                            ivGifComplete.visibility = View.INVISIBLE
                            slBgItem.visibility = View.VISIBLE
                            holder.viewBinding.root.debounceClick {
                                // The model is read through bindingAdapterPosition at click time,
                                // and the content is whatever the paste area shows at that moment.
                                KeyboardManager.chatWithModel(
                                    item = getItem(holder.bindingAdapterPosition),
                                    content = mBinding.tvPasteContent.text.toString(),
                                    onStart = {
                                        slBgItem.visibility = View.INVISIBLE
                                        ivGifChatting.visibility = View.VISIBLE
                                        ivGifChatting.loadAnim(R.mipmap.gif_reply)
                                    },
                                    onData = { content ->
                                        KeyboardManager.commitText(content)
                                    },
                                    onComplete = { content ->
                                        if (content.isNotEmpty()) {
                                            // A reply with non-empty content plays the completion
                                            // animation first. Its callback then restores the
                                            // background.
                                            ivGifChatting.visibility = View.INVISIBLE
                                            ivGifComplete.visibility = View.VISIBLE
                                            ivGifComplete.loadAnimWithCallback(R.mipmap.gif_keyboard_complete2) {
                                                slBgItem.visibility = View.VISIBLE
                                                ivGifComplete.visibility = View.INVISIBLE
                                            }
                                        } else {
                                            // An empty reply skips the completion animation and
                                            // goes straight back to the idle state.
                                            ivGifChatting.visibility = View.INVISIBLE
                                            ivGifComplete.visibility = View.INVISIBLE
                                            slBgItem.visibility = View.VISIBLE
                                        }
                                    }
                                )
                            }
                        }
                    }

                    override fun onCreateViewHolder(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): KeyboardItemVH {
                        // Inflated without attaching to the parent, because the RecyclerView adds
                        // the view itself.
                        return KeyboardItemVH(RvItemKeyboard1Binding.inflate(LayoutInflater.from(parent.context),parent,false))
                    }
                })
            }
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): KeyboardVH {
            return KeyboardVH(
                PageKeyboard1Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBind(
        holder: KeyboardPageAdapter.ConversationReplyVH,
        position: Int,
        item: KeyboardCateItem?
    ) {
        // cateItem and mBinding must be set first, since initData reads both and initListener's
        // flow collectors call initData.
        cateItem = item
        mBinding = holder.viewBinding
        initListener()
        initView()
        initData()
    }

    /**
     * Runs on every bind, so each call replaces the listeners on the views of the current binding.
     */
    fun initListener() {
        mBinding.tvPasteContent.debounceClick {
            mBinding.tvPasteContent.text = ClipboardUtils.getText()
        }
        mBinding.slPaste.debounceClick {
            mBinding.tvPasteContent.text = ClipboardUtils.getText()
        }
        // The delete key uses a touch listener, not a click handler like the other keys.
        mBinding.slDelete.setOnTouchListener(DeleteTouchListener())
        mBinding.slClear.setOnClickListener {
            KeyboardManager.clear()
        }
        mBinding.slSend.debounceClick {
            KeyboardManager.send()
        }
        // Cancels every job from the previous bind and then empties the list, so only one pair of
        // collectors runs at a time.
        collectors.onEach { it.cancel() }.clear()
        KeyboardManager.coroutineScope.apply {
            collectors += launch {
                // These run in KeyboardManager.coroutineScope, not a view scope, so they keep
                // running until the next bind cancels them.
                loginStatusFlow.collect {
                    initData()
                }
            }
            collectors += launch {
                roleListRefreshFlow.collect {
                    initData()
                }
            }
        }
    }

    fun initView() {
        // Lets long pasted text scroll inside the TextView instead of being cut off.
        mBinding.tvPasteContent.movementMethod = ScrollingMovementMethod()

        // A new indicator is set on every bind.
        mBinding.bannerView.setIndicator(RectangleIndicator(mBinding.bannerView.context))

        // A banner that is bound again already has the adapter, and setting it twice throws.
        if (mBinding.bannerView.adapter == null) mBinding.bannerView.setAdapter(keyboardAdapter)
    }

    fun initData() {
        // Each call starts a separate request in the shared scope; next receives the result, and a
        // null list leaves the banner showing its old pages.
        KeyboardManager.coroutineScope.launch {
            flowRequest({
                KeyboardManager.keyboardApi.roleList(cateItem?.id, 0)
            }).next {
                // chunked(9) turns, for example, 20 roles into pages of 9, 9 and 2, and the last
                // page only partly fills its grid.
                it?.let { data ->
                    // Nine roles per banner page, shown as a 3x3 grid
                    mBinding.bannerView.setDatas(data.chunked(9))
                }
            }
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): KeyboardPageAdapter.ConversationReplyVH {
        // onBind assigns mBinding again, so this assignment only matters until the first bind.
        mBinding = FragmentConversationReplyBinding.inflate(LayoutInflater.from(context),parent,false)
        return KeyboardPageAdapter.ConversationReplyVH(mBinding)
    }

    /**
     * Holder for one banner page, whose root is the RecyclerView grid.
     */
    class KeyboardVH(val viewBinding: PageKeyboard1Binding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Holder for one role card inside a page grid.
     */
    class KeyboardItemVH(val viewBinding: RvItemKeyboard1Binding) :
        RecyclerView.ViewHolder(viewBinding.root)

}

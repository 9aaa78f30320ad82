/*
 * Binds a keyboard page where the user picks a gender and identity for themselves and for the
 * other party, then loads and saves these as a KeyboardConfigBean through
 * KeyboardManager.keyboardApi. onCreate inflates the page, and onBind stores its binding in
 * mBinding, restarts the flow collectors, attaches two identity adapters and starts loading.
 * Loading fetches the config first and sets both radio groups from it, then fetches identity lists
 * 0 and 1 in turn. Each adapter's submitList preselects the entry whose content matches the
 * config. A saveKeyboardConfigFlow signal reads the radios and selections back into configData and
 * posts it, and a login status change reloads everything.
 */
package com.syrino.ime.ime_flutter.adapter.keyboard

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.syrino.ime.ime_flutter.R
import com.syrino.ime.ime_flutter.databinding.FragmentConversationIdentityBinding
import com.syrino.ime.ime_flutter.databinding.RvItemKeyboardIdentityBinding
import com.syrino.ime.ime_flutter.entity.KeyboardCateItem
import com.syrino.ime.ime_flutter.entity.KeyboardConfigBean
import com.syrino.ime.ime_flutter.entity.KeyboardIdentityBean
import com.syrino.ime.ime_flutter.ext.debounceClick
import com.syrino.ime.ime_flutter.ext.dp
import com.syrino.ime.ime_flutter.ext.toast
import com.syrino.ime.ime_flutter.net.flowRequest
import com.syrino.ime.ime_flutter.net.next
import com.syrino.ime.ime_flutter.service.KeyboardManager
import com.syrino.ime.ime_flutter.service.keyboardIdentitySaveFlow
import com.syrino.ime.ime_flutter.service.loginStatusFlow
import com.syrino.ime.ime_flutter.service.saveKeyboardConfigFlow
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One instance handles binding for this page type, and its fields hold the state of the most
 * recently bound holder, so every method acts on that holder's views.
 */
class ConversationIdentityImpl :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<KeyboardCateItem, KeyboardPageAdapter.ConversationIdentityVH> {
    private var cateItem: KeyboardCateItem? = null
    lateinit var mBinding: FragmentConversationIdentityBinding
    /**
     * The last config fetched, or an empty one that saveConfig creates. Both adapters read it in
     * submitList to choose their preselected row, so it must be set before the lists arrive.
     */
    var configData: KeyboardConfigBean? = null
    /** The flow collectors of the latest bind; a rebind cancels them before starting its own. */
    private val collectors = mutableListOf<Job>()
    /**
     * The value written to sex and taSex and compared on load. Any stored value other than sexMale
     * checks the second radio button.
     */
    val sexMale = "男生"
    private val sexFemale = "女生"
    fun initListener() {
        // Cancelling the previous bind's jobs first keeps one collector per flow. Without this,
        // each rebind would add another save and another reload for every emission.
        collectors.onEach { it.cancel() }.clear()
        collectors += KeyboardManager.coroutineScope.launch {
            saveKeyboardConfigFlow.collect {
                saveConfig()
            }
        }
        collectors += KeyboardManager.coroutineScope.launch {
            // Each login status emission runs a full reload, which fetches the config again and
            // then both lists.
            loginStatusFlow.collect {
                initData()
            }
        }
    }

    fun saveConfig() {
        // Creates an empty bean when nothing has been fetched yet, so a save before loading still
        // has an object to fill.
        configData = configData ?: KeyboardConfigBean()
        // Each group is treated as a two-way switch. Any checked id other than the first button,
        // including -1 for no selection, stores sexFemale.
        configData?.sex = if (mBinding.rgGender.checkedRadioButtonId == R.id.rb_man) {
            sexMale
        } else {
            sexFemale
        }
        configData?.taSex = if (mBinding.rgGenderTa.checkedRadioButtonId == R.id.rb_man_ta) {
            sexMale
        } else {
            sexFemale
        }
        // Null when no row is selected, because getOrNull turns index -1 into null.
        configData?.taIdentity = taAdapter.getSelectedIdentity()
        configData?.identity = yourAdapter.getSelectedIdentity()

        // Only when next handles a successful request does it emit true on
        // keyboardIdentitySaveFlow and show the toast.
        KeyboardManager.coroutineScope.launch {
            next(flowRequest({
                KeyboardManager.keyboardApi.saveConfig(configData!!)
            })) {
                keyboardIdentitySaveFlow.emit(true)
                toast("保存成功")
            }
        }
    }

    private val yourAdapter =
        object : BaseQuickAdapter<KeyboardIdentityBean, IdentityItemVH>() {
            // The position of the single selected row, or -1 for none.
            private var index = -1
            override fun onBindViewHolder(
                holder: IdentityItemVH,
                position: Int,
                item: KeyboardIdentityBean?
            ) {
                with(holder) {
                    viewBinding.slIdentityName.also {
                        it.setStrokeColor(Color.parseColor("#3654E0"))
                        if (position == index) {
                            it.strokeWidth = 1.dp
                        } else {
                            it.strokeWidth = 0f
                        }
                    }
                    viewBinding.ivIdentitySelected.visibility =
                        if (position == index) View.VISIBLE else View.INVISIBLE
                    viewBinding.slIdentityName.debounceClick {
                        // Reading bindingAdapterPosition at click time gives the row's current
                        // position rather than the one captured at bind. notifyDataSetChanged then
                        // rebinds every row, so the previous selection loses its stroke, tick and
                        // text colour.
                        index = bindingAdapterPosition
                        notifyDataSetChanged()
                    }
                    if (index == position) {
                        viewBinding.tvIdentityName.setTextColor(Color.parseColor("#3654E0"))
                    } else {
                        viewBinding.tvIdentityName.setTextColor(Color.parseColor("#666666"))
                    }

                    viewBinding.tvIdentityName.text = item?.content
                }
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): IdentityItemVH {
                val viewBinding = RvItemKeyboardIdentityBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return IdentityItemVH(viewBinding)
            }

            override fun submitList(list: List<KeyboardIdentityBean>?) {
                // indexOfFirst gives -1 when no content matches, and a null list also gives -1.
                // For example, if the config identity equals the third item's content, index
                // becomes 2 before any row binds.
                index = list?.indexOfFirst {
                    it.content == configData?.identity
                } ?: -1
                super.submitList(list)
            }

            // getOrNull returns null for -1 and for an index past the end of the current items.
            fun getSelectedIdentity(): String? {
                return items.getOrNull(index)?.content
            }
        }

    /**
     * Uses the same single-selection logic as yourAdapter, but matches against taIdentity and also
     * sets a background colour on each row.
     */
    private val taAdapter =
        object : BaseQuickAdapter<KeyboardIdentityBean, IdentityItemVH>() {
            private var index = -1
            override fun onBindViewHolder(
                holder: IdentityItemVH,
                position: Int,
                item: KeyboardIdentityBean?
            ) {
                with(holder) {
                    viewBinding.slIdentityName.also {
                        it.setLayoutBackground(Color.parseColor("#DDF5E1F5"))
                        it.setStrokeColor(Color.parseColor("#3654E0"))
                        if (position == index) {
                            it.strokeWidth = 1.dp
                        } else {
                            it.strokeWidth = 0f
                        }
                    }

                    viewBinding.ivIdentitySelected.visibility =
                        if (position == index) View.VISIBLE else View.INVISIBLE
                    viewBinding.slIdentityName.debounceClick {
                        index = bindingAdapterPosition
                        notifyDataSetChanged()
                    }
                    if (index == position) {
                        viewBinding.tvIdentityName.setTextColor(Color.parseColor("#3654E0"))
                    } else {
                        viewBinding.tvIdentityName.setTextColor(Color.parseColor("#666666"))
                    }
                    viewBinding.tvIdentityName.text = item?.content
                }
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): IdentityItemVH {
                val viewBinding = RvItemKeyboardIdentityBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return IdentityItemVH(viewBinding)
            }

            override fun submitList(list: List<KeyboardIdentityBean>?) {
                index = list?.indexOfFirst {
                    it.content == configData?.taIdentity
                } ?: -1
                super.submitList(list)
            }

            fun getSelectedIdentity(): String? {
                return items.getOrNull(index)?.content
            }
        }

    fun initView() {
        // FlexboxLayoutManager lays the identity rows out in wrapping lines instead of a single
        // column.
        mBinding.rvYourIdentity.layoutManager = FlexboxLayoutManager(mBinding.rvYourIdentity.context)
        mBinding.rvYourIdentity.adapter = yourAdapter
        mBinding.rvTaIdentity.layoutManager = FlexboxLayoutManager(mBinding.rvYourIdentity.context)
        mBinding.rvTaIdentity.adapter = taAdapter
    }

    fun initData() {
        getConfigData()
    }

    /**
     * The radio groups are set and the lists requested only inside the success block. As a result,
     * submitList always sees the newly fetched identities when it picks a preselection.
     */
    private fun getConfigData() {
        KeyboardManager.coroutineScope.launch {
            next(flowRequest({
                KeyboardManager.keyboardApi.getConfig()
            })) {
                configData = it
                // A null config, or any sex value other than sexMale, checks the second button.
                if(configData?.sex==sexMale){
                    mBinding.rgGender.check(R.id.rb_man)
                }else{
                    mBinding.rgGender.check(R.id.rb_woman)
                }
                if(configData?.taSex==sexMale){
                    mBinding.rgGenderTa.check(R.id.rb_man_ta)
                }else{
                    mBinding.rgGenderTa.check(R.id.rb_woman_ta)
                }
                getIdentityList()
            }
        }
    }

    fun getIdentityList() {
        // Both requests run one after the other in a single coroutine. List 0 fills yourAdapter,
        // and only then is list 1 requested for taAdapter.
        KeyboardManager.coroutineScope.launch {
            next(flowRequest({
                KeyboardManager.keyboardApi.identityList(0)
            })) {
                yourAdapter.submitList(it)
            }
            next(flowRequest({
                KeyboardManager.keyboardApi.identityList(1)
            })) {
                taAdapter.submitList(it)
            }
        }
    }

    override fun onBind(
        holder: KeyboardPageAdapter.ConversationIdentityVH,
        position: Int,
        item: KeyboardCateItem?
    ) {
        cateItem = item
        // mBinding must point at this holder before initListener's collectors can call saveConfig,
        // and initView must attach the adapters before initData's results are submitted.
        mBinding = holder.viewBinding
        initListener()
        initView()
        initData()
    }

    /**
     * mBinding is a lateinit property that is first set here; onBind sets it to the holder that it
     * binds.
     */
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): KeyboardPageAdapter.ConversationIdentityVH {
        mBinding = FragmentConversationIdentityBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return KeyboardPageAdapter.ConversationIdentityVH(mBinding)
    }


    /**
     * Holds one identity row and exposes its binding so the adapters can style the stroke, tick
     * and text.
     */
    class IdentityItemVH(val viewBinding: RvItemKeyboardIdentityBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}

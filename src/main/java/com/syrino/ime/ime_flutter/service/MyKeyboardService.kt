/*
 * Input method whose view is a horizontal tab list over a ViewPager2 of pages, both filled from
 * KeyboardManager's categories. Tapping a tab moves the pager, and each page change re-highlights
 * the tab and shows the save button only on the identity page. Collectors started in onCreate on a
 * main-thread scope turn the shared flows into edits on the current input connection: committed
 * text, deletes, the editor action and the permission alert. onDestroy cancels that scope.
 */
package com.syrino.ime.ime_flutter.service

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.inputmethodservice.InputMethodService
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.syrino.ime.ime_flutter.R
import com.syrino.ime.ime_flutter.adapter.keyboard.KeyboardPageAdapter
import com.syrino.ime.ime_flutter.databinding.KeyboardViewBinding
import com.syrino.ime.ime_flutter.databinding.RvItemKeyboardSetting2CateBinding
import com.syrino.ime.ime_flutter.entity.KeyboardCateItem
import com.syrino.ime.ime_flutter.ext.debounceClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The keyboard: one tab and one page per category, typing what the pages send into the field
 * being edited.
 */
class MyKeyboardService : InputMethodService() {
    /**
     * SupervisorJob keeps one failing collector from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Set in onCreateInputView; while null, showAlert does nothing.
     */
    private var binding: KeyboardViewBinding? = null

    private class CateVH(val viewBinding: RvItemKeyboardSetting2CateBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    private val cateAdapter = object : BaseQuickAdapter<KeyboardCateItem, CateVH>() {
        /**
         * The tab drawn highlighted, kept in step with the pager by onPageSelected.
         */
        var selectIndex = 0

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            CateVH(RvItemKeyboardSetting2CateBinding.inflate(LayoutInflater.from(context), parent, false))

        override fun onBindViewHolder(holder: CateVH, position: Int, item: KeyboardCateItem?) {
            val selected = position == selectIndex
            holder.viewBinding.root.setLayoutBackground(if (selected) Color.parseColor("#3654E0") else Color.WHITE)
            holder.viewBinding.tvKeyboardCate.setTextColor(if (selected) Color.WHITE else Color.parseColor("#333333"))
            holder.viewBinding.tvKeyboardCate.text = item?.name
            holder.viewBinding.root.setOnClickListener {
                // Reads the holder's position at click time rather than the bound position, so
                // taps stay right after the list changes.
                binding?.viewPager2?.currentItem = holder.bindingAdapterPosition
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        scope.launch {
            // A cursor position of 1 leaves the cursor after the inserted text; emissions are
            // dropped while no field is connected.
            keyboardInputCommitFlow.collect { currentInputConnection?.commitText(it, 1) }
        }
        scope.launch {
            keyboardInputDeleteFlow.collect { delete(it) }
        }
        scope.launch {
            // The emitted value is ignored; each emission triggers the field's default editor
            // action, such as send.
            keyboardSendFlow.collect { sendDefaultEditorAction(false) }
        }
        scope.launch {
            keyboardChatPermissionFlow.collect { showAlert(it) }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateInputView(): View {
        val binding = KeyboardViewBinding.inflate(layoutInflater)
        this.binding = binding
        val pageAdapter = KeyboardPageAdapter()
        binding.rvCate.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCate.adapter = cateAdapter
        binding.viewPager2.adapter = pageAdapter
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                cateAdapter.selectIndex = position
                // A whole-list refresh redraws both the old and the new highlighted tab.
                cateAdapter.notifyDataSetChanged()
                val identityPage = pageAdapter.getItem(position)?.type == KeyboardPageAdapter.TYPE_IDENTITY
                binding.slSaveConfig.visibility = if (identityPage) View.VISIBLE else View.GONE
            }
        })
        binding.slSaveConfig.debounceClick {
            scope.launch { saveKeyboardConfigFlow.emit(true) }
        }
        binding.ivKeyboardAlertClose.setOnClickListener {
            binding.llKeyboardAlert.visibility = View.GONE
        }
        // Both adapters get the same list, so tab i and page i always describe the same category.
        KeyboardManager.getCategories {
            cateAdapter.submitList(KeyboardManager.categories)
            pageAdapter.submitList(KeyboardManager.categories)
        }
        return binding.root
    }

    private fun delete(type: Int) {
        val connection = currentInputConnection ?: return
        // Type 0 removes one character before the cursor; any other value selects all and replaces
        // it with empty text, clearing the field.
        if (type == 0) {
            connection.deleteSurroundingText(1, 0)
        } else {
            connection.performContextMenuAction(android.R.id.selectAll)
            connection.commitText("", 1)
        }
    }

    private fun showAlert(status: Int) {
        val binding = binding ?: return
        // Status 0 shows nothing; 1 and 2 map to their own images, and any other value, such as 3,
        // to image_keyboard_open_vip.
        if (status == 0) return
        binding.ivKeyboardAlertContent.setImageResource(
            when (status) {
                1 -> R.mipmap.image_keyboard_no_count
                2 -> R.mipmap.image_keyboard_huiyuandaoqi
                else -> R.mipmap.image_keyboard_open_vip
            }
        )
        binding.llKeyboardAlert.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // Cancelling first stops collectors from reaching the connection once the service is gone.
        scope.cancel()
        super.onDestroy()
    }
}

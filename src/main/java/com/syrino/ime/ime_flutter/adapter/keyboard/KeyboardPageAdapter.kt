/*
 * Maps each keyboard category to one of five page layouts inside a multi-type adapter. The init
 * block registers one item-type handler per type constant, and onItemViewType reads each
 * position's category type to pick the handler. The nested view holders each wrap one page binding
 * and expose it as viewBinding, with the binding's root as the item view.
 */
package com.syrino.ime.ime_flutter.adapter.keyboard

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.syrino.ime.ime_flutter.databinding.FragmentConversationCustomBinding
import com.syrino.ime.ime_flutter.databinding.FragmentConversationIdentityBinding
import com.syrino.ime.ime_flutter.databinding.FragmentConversationLanguageBinding
import com.syrino.ime.ime_flutter.databinding.FragmentConversationReplyBinding
import com.syrino.ime.ime_flutter.databinding.FragmentConversationTopicBinding
import com.syrino.ime.ime_flutter.entity.KeyboardCateItem

/**
 * One keyboard page per category; the category's type picks the page.
 */
class KeyboardPageAdapter : BaseMultiItemAdapter<KeyboardCateItem>() {

    class ConversationReplyVH(val viewBinding: FragmentConversationReplyBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ConversationTopicVH(val viewBinding: FragmentConversationTopicBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ConversationLanguageVH(val viewBinding: FragmentConversationLanguageBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ConversationCustomVH(val viewBinding: FragmentConversationCustomBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ConversationIdentityVH(val viewBinding: FragmentConversationIdentityBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    init {
        addItemType(TYPE_REPLY, ConversationReplyImpl())
            .addItemType(TYPE_TOPIC, ConversationTopicImpl())
            .addItemType(TYPE_LANGUAGE, ConversationLanguageImpl())
            .addItemType(TYPE_CUSTOM, ConversationCustomImpl())
            .addItemType(TYPE_IDENTITY, ConversationIdentityImpl())
            .onItemViewType { position, list -> list[position].type ?: TYPE_REPLY }
    }

    /**
     * View-type values that KeyboardCateItem.type is expected to carry; each is registered exactly
     * once in init.
     */
    companion object {
        const val TYPE_REPLY = 1
        const val TYPE_TOPIC = 2
        const val TYPE_LANGUAGE = 3
        const val TYPE_CUSTOM = 4
        const val TYPE_IDENTITY = 5
    }
}

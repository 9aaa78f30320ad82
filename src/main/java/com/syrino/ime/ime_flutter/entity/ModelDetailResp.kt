/*
 * Holds the Gson-deserialized JSON for one model's detail: a top-level detail object plus an
 * openai_url string, with nested types for chat settings and virtual-image media. Every property
 * is nullable, so a key missing from the JSON leaves its field null, and callers must check before
 * use. The only behavior is toSortBean, which copies a detail's identifiers into an
 * UpdateKeyboardSortBean together with a position chosen by the caller.
 */
package com.syrino.ime.ime_flutter.entity

import com.google.gson.annotations.SerializedName

/**
 * Top-level response; detail and openaiUrl can each be null independently of the other.
 */
data class ModelDetailResp(
    @SerializedName("detail")
    val detail: Detail?,
    @SerializedName("openai_url")
    val openaiUrl: String?
) {
    /**
     * Several numeric-looking values, such as popularity, score and typeId, are declared as
     * String, so they arrive exactly as the JSON text and consumers must parse them.
     */
    data class Detail(
        @SerializedName("category_id")
        val categoryId: Int?,
        @SerializedName("chat_config")
        val chatConfig: ChatConfig?,
        @SerializedName("classify_id")
        val classifyId: Int?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("default_chat_mode")
        val defaultChatMode: Int?,
        @SerializedName("desc")
        val desc: String?,      // 模型描述
        @SerializedName("desc_short")
        val shortDesc: String?, // 模型描述（短）
        @SerializedName("greeting")
        val greeting: String?,
        @SerializedName("hide_type")
        val hideType: Int?,
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("is_rcmd")
        val isRcmd: Int?,
        @SerializedName("notice_after")
        val noticeAfter: String?,
        @SerializedName("notice_question")
        val noticeQuestion: String?,
        @SerializedName("popularity")
        val popularity: String?,
        @SerializedName("preset")
        val preset: String?,
        @SerializedName("score")
        val score: String?,
        @SerializedName("sort")
        val sort: Int?,
        @SerializedName("square_icon")
        val squareIcon: String?,
        @SerializedName("image")
        val image: String?, // 对话图
        @SerializedName("status")
        val status: Int?,
        @SerializedName("title")
        val title: String?, // 模型标题
        @SerializedName("type_id")
        val typeId: String?,
        @SerializedName("reply_start")
        val replyStart: String?,
        @SerializedName("reply_end")
        val replyEnd: String?,

        @SerializedName("virtual_image")
        val virtualImage: VirtualImageBean?,
    ) {
        // The index is not stored in this class and comes only from the caller, so
        // detail.toSortBean(3) yields a bean with position 3 and this detail's id, typeId and
        // classifyId passed through as they are, nulls included.
        fun toSortBean(index: Int) = UpdateKeyboardSortBean(
            id,
            index,
            typeId,
            classifyId
        )

        // Text chat and voice chat support are described separately, and either block may be
        // absent from the JSON.
        data class ChatConfig(
            @SerializedName("text_chat")
            val textChat: TextChat?,
            @SerializedName("voice_chat")
            val voiceChat: VoiceChat?
        ) {
            data class TextChat(
                @SerializedName("is_support")
                val isSupport: String?
            )

            // isSupport, popupsDelay and the speech synthesis levels are strings rather than
            // numbers or booleans, so their meaning depends on how consumers parse them.
            data class VoiceChat(
                @SerializedName("bg")
                val bg: String?,
                @SerializedName("is_support")
                val isSupport: String?,
                @SerializedName("popups_delay")
                val popupsDelay: String?,
                @SerializedName("post_audio")
                val postAudio: List<String>?,
                @SerializedName("pre_audio")
                val preAudio: List<String>?,
                @SerializedName("pre_text")
                val preText: List<String>?,
                // 语音合成
                @SerializedName("font_name")
                val fontName: String?,   // 角色音色
                @SerializedName("speed_level")
                val speedLevel: String?, // 语速
                @SerializedName("pitch_level")
                val pitchLevel: String?, // 语调
                @SerializedName("volume")
                val volume: String?      // 音量
            )
        }

        // These properties have no SerializedName annotations, so Gson matches them to JSON keys
        // named exactly image and video.
        data class VirtualImageBean(
            val image: List<String>?
            , val video: List<String>?
        )
    }

}

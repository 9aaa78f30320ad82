package com.syrino.ime.ime_flutter.service

import kotlinx.coroutines.flow.MutableSharedFlow

/** Text for the keyboard service to type into the field being edited. */
val keyboardInputCommitFlow = MutableSharedFlow<String>()

/** 0 deletes one character, 1 clears the field. */
val keyboardInputDeleteFlow = MutableSharedFlow<Int>()

val keyboardSendFlow = MutableSharedFlow<Boolean>()

/** True while a chat request is under way. */
val aiChatStatusFlow = MutableSharedFlow<Boolean>()

/** The membership check's status; anything but 0 starts no chat. */
val keyboardChatPermissionFlow = MutableSharedFlow<Int>()

val roleListRefreshFlow = MutableSharedFlow<Boolean>()

/** Whether a user is logged in, after each login change. */
val loginStatusFlow = MutableSharedFlow<Boolean>()

val keyboardTipSwitchFlow = MutableSharedFlow<Boolean>()

val userInfoUpdate = MutableSharedFlow<Boolean>()

val keyboardIdentitySaveFlow = MutableSharedFlow<Boolean>()

/** The keyboard's save button: the identity page saves its choices. */
val saveKeyboardConfigFlow = MutableSharedFlow<Boolean>()

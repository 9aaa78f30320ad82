// Stand-in for io.flutter.plugin.common.MethodChannel and BinaryMessenger: no Dart side listens
// here, so each call sent on a channel is kept in the messenger's list of sent calls.
package io.flutter.plugin.common

class BinaryMessenger {
    val sent = mutableListOf<Pair<String, String>>()
}

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun invokeMethod(method: String, arguments: Any?) {
        messenger.sent += name to method
    }
}

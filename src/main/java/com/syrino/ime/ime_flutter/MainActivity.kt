/*
 * Hosts the Flutter UI and stores its method channel in the companion object, so native code
 * anywhere in the process can call into Dart without holding the activity.
 */
package com.syrino.ime.ime_flutter

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

class MainActivity : FlutterActivity() {

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        channel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, CHANNEL)
    }

    companion object {
        private const val CHANNEL = "com.syrino.ime/keyboard"
        /**
         * Null until configureFlutterEngine first runs, so a logout triggered earlier does
         * nothing; each later engine configuration replaces it.
         */
        private var channel: MethodChannel? = null

        /**
         * Tells the Dart side that the user logged out.
         */
        fun triggerFlutterLogout() {
            channel?.invokeMethod("logout", null)
        }
    }
}

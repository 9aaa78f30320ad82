// Stand-in for io.flutter.embedding.engine.FlutterEngine and its DartExecutor: no Dart code runs
// here, so the engine only carries the messenger that method channels send on.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger

class FlutterEngine(context: Context) {
    val dartExecutor = DartExecutor()

    class DartExecutor {
        val binaryMessenger = BinaryMessenger()
    }
}

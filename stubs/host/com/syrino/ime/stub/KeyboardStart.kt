// The start: Robolectric plays Android (the host). It starts the backend stand-in on loopback,
// lets Robolectric create the application and the keyboard service, shows the keyboard on an
// editor, prints the categories it loaded and saves a screenshot to target/keyboard.png.
// Run it with: mvn test -Dtest=KeyboardStart
package com.syrino.ime.stub

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import com.syrino.ime.ime_flutter.R
import com.syrino.ime.ime_flutter.entity.UserInfo
import com.syrino.ime.ime_flutter.service.KeyboardManager
import com.syrino.ime.ime_flutter.service.UserManager
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h852dp-xxhdpi")
class KeyboardStart {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            println("backend stand-in at " + Backend.start())
        }
    }

    @Test
    fun start() {
        // Sign-in happens on the Flutter side, which stores the user's token.
        UserManager.userInfo = UserInfo(System.getProperty("ime.token") ?: "visitor", null)
        val keyboard = Host.showKeyboard()
        Host.waitFor {
            keyboard.inputView.findViewById<TextView>(R.id.tv_reply_role)?.text?.isNotEmpty() == true
        }
        println("categories: " + KeyboardManager.categories.joinToString { "${it.name} (type ${it.type})" })
        val view = keyboard.inputView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/keyboard.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("keyboard screenshot: " + file.absolutePath)
    }
}

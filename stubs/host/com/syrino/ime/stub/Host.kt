// Stand-in for the parts of Android that Robolectric does not run for an input method: the system
// binds the keyboard service to the field being edited and shows its input view in a window. Here
// an activity holds the field and the input view, and the service is started on the field's input
// connection, as the system's input method manager would.
package com.syrino.ime.stub

import android.app.Activity
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.LinearLayout
import com.syrino.ime.ime_flutter.service.MyKeyboardService
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.concurrent.TimeUnit

object Host {
    class Keyboard(val service: MyKeyboardService, val editor: EditText, val inputView: View)

    fun showKeyboard(imeOptions: Int = EditorInfo.IME_ACTION_SEND): Keyboard {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val editor = EditText(activity).also { it.imeOptions = imeOptions }
        val service = Robolectric.buildService(MyKeyboardService::class.java).create().get()
        val inputView = service.onCreateInputView()
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(editor)
            addView(inputView)
        })
        // The system tells a shown window that it is visible; Robolectric's window session does not.
        (activity.window.decorView.parent as ViewParent).let { root ->
            ReflectionHelpers.callInstanceMethod<Any>(
                root, "dispatchAppVisibility", ClassParameter.from(Boolean::class.javaPrimitiveType, true)
            )
        }
        editor.requestFocus()
        val info = EditorInfo()
        val connection = editor.onCreateInputConnection(info)
        ReflectionHelpers.callInstanceMethod<Any>(
            service, "doStartInput",
            ClassParameter.from(InputConnection::class.java, connection),
            ClassParameter.from(EditorInfo::class.java, info),
            ClassParameter.from(Boolean::class.javaPrimitiveType, false),
        )
        service.onStartInputView(info, false)
        return Keyboard(service, editor, inputView)
    }

    /** Runs the main looper until condition holds; fails after timeoutMillis. */
    fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
    }
}

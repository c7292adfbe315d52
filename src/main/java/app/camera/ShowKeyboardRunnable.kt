/*
 * When run, asks the system input method service to show the soft keyboard for the given text
 * field, with no extra show flags.
 */
package app.camera

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.ixtetor.example.document.cameratranslation.activities.SimpleTranslate

class ShowKeyboardRunnable(
    private val activity: SimpleTranslate,
    private val editText: EditText,
) : Runnable {
    override fun run() {
        val imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }
}

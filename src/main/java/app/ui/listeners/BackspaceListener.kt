/*
 * Handles a backspace click on the num pad by editing its input and reporting the new text and
 * cursor position to the key listener. With an attached edit text it removes the selection, or the
 * character before the cursor; without one it drops the last character. Input left empty becomes
 * "0", and a trailing decimal point is removed.
 */
package app.ui.listeners

import android.util.Log
import android.view.View
import com.calvetec.newsfeedsdk.customview.CustomNumPad

/**
 * Deletes the selection, or the character before the cursor, from the num pad input.
 */
class BackspaceListener(private val numPad: CustomNumPad) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (numPad.input.isNotEmpty()) {
            var cursorPosition = numPad.input.length
            if (numPad.editText != null) {
                var startSelection = numPad.editText!!.selectionStart
                val endSelection = numPad.editText!!.selectionEnd
                try {
                    numPad.input = if (startSelection == endSelection) {
                        // No selection: step the start back one so the removal takes the character
                        // before the cursor. For example, with "123" and the cursor at 3, the
                        // range 2..3 goes, leaving "12" with the cursor at 2. With the cursor at 0
                        // the range starts at -1, removeRange throws, and the catch leaves the
                        // input unchanged.
                        startSelection--
                        numPad.input.removeRange(startSelection, endSelection).toString()
                    } else {
                        numPad.input.removeRange(startSelection, endSelection).toString()
                    }
                    cursorPosition = startSelection
                    Log.d("CustomKeyPad", "initView: ${numPad.input}")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                numPad.input = numPad.input.dropLast(1)
            }

            // Empty input is shown as "0", with the cursor after it.
            if (numPad.input.isEmpty()) {
                numPad.input = "0"
                numPad.keyListener?.onLabelSelected("0", 1)
            } else {
                // A trailing point such as "12." is trimmed to "12", so the cursor moves back one
                // as well.
                if (numPad.input.last() == '.') {
                    numPad.input = numPad.input.dropLast(1)
                    cursorPosition--
                }
                numPad.keyListener?.onLabelSelected(numPad.input, cursorPosition)
            }
        }
    }
}

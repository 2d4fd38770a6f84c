/*
 * A keypad view that builds a string from key presses and reports each new text, with a cursor
 * position, to a single listener. The digit, dot and backspace views each get a listener
 * constructed with this pad. appendKey reads the cursor from the attached EditText and edits input
 * at that index. setEt, setListener and setValue should be called first so that the cursor, the
 * input and the listener agree.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.listener.OnLabelSelectListener
import app.ui.listeners.BackspaceListener
import app.ui.listeners.DotKeyListener
import news.feed.sdk.listeners.Key0Listener
import news.feed.sdk.listeners.Key1Listener
import app.ui.listeners.Key2Listener
import news.feed.sdk.listeners.Key3Listener
import app.ui.listeners.Key4Listener
import app.ui.listeners.Key5Listener
import news.feed.sdk.listeners.Key6Listener
import app.ui.listeners.Key7Listener
import news.feed.sdk.listeners.Key8Listener
import app.ui.listeners.Key9Listener
import live.cricket.scores.app.R

class CustomNumPad(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    /**
     * Only read for its cursor position; the pad itself never writes to it.
     */
    var editText: EditText? = null
    /**
     * The text built so far; a lone "0" counts as empty when the next key arrives.
     */
    var input = ""
    /**
     * Readable by the key listeners but settable only through setListener.
     */
    var keyListener: OnLabelSelectListener? = null
        private set

    init {
        inflate(context, R.layout.layout_custom_numpad, this)
        findViewById<TextView>(R.id.key0)
            .setOnClickListener(Key0Listener(this))
        findViewById<TextView>(R.id.key1)
            .setOnClickListener(Key1Listener(this))
        findViewById<TextView>(R.id.key2)
            .setOnClickListener(Key2Listener(this))
        findViewById<TextView>(R.id.key3)
            .setOnClickListener(Key3Listener(this))
        findViewById<TextView>(R.id.key4)
            .setOnClickListener(Key4Listener(this))
        findViewById<TextView>(R.id.key5)
            .setOnClickListener(Key5Listener(this))
        findViewById<TextView>(R.id.key6)
            .setOnClickListener(Key6Listener(this))
        findViewById<TextView>(R.id.key7)
            .setOnClickListener(Key7Listener(this))
        findViewById<TextView>(R.id.key8)
            .setOnClickListener(Key8Listener(this))
        findViewById<TextView>(R.id.key9)
            .setOnClickListener(Key9Listener(this))
        // The left extra key is wired to DotKeyListener and the right image key to
        // BackspaceListener.
        val leftAux = findViewById<TextView>(R.id.leftAuxBtn)
        val rightAux: ImageView = findViewById<AppCompatImageView>(R.id.rightAuxBtn)
        leftAux.setOnClickListener(DotKeyListener(this))
        rightAux.setOnClickListener(BackspaceListener(this))
    }

    // Inserts the key at the cursor; if that fails the key is appended at the end
    fun appendKey(key: String) {
        try {
            // For example, input "0", cursor 1 and key "5" clear input to "", so substring(0, 1)
            // throws and the catch gives "5" with cursor 1.
            if (input == "0") {
                input = ""
            }
            // Needs setEt first. input must mirror the EditText text so the cursor index fits it;
            // otherwise substring throws and the catch appends.
            val position = editText!!.selectionEnd
            // For example, input "12", cursor 1 and key "3" give "132", reported with cursor 2.
            input = input.substring(DEFAULT_VALUE, position) + key + input.substring(position)
            keyListener?.onLabelSelected(input, position+1)
        } catch (e: Exception) {
            // The fallback reports the cursor at the end of the new text.
            input += key
            keyListener?.onLabelSelected(input, input.length)
        }
    }

    fun setEt(editText: EditText) {
        this.editText = editText
    }

    fun setListener(listener: OnLabelSelectListener) {
        this.keyListener = listener
    }

    /**
     * Replaces input without touching the EditText, so the caller must keep the two in step.
     */
    fun setValue(value: String) {
        this.input = value
    }

    companion object {
        /**
         * The start index used when splitting input at the cursor.
         */
        const val DEFAULT_VALUE: Int = 0
    }
}

/*
 * Drives a CustomNumPad in a Robolectric activity by clicking its key views by id, and checks the
 * text and position its listener reports. It does this first with no field attached, then with an
 * EditText given through setEt, whose text and cursor the keys then edit.
 */
package com.calvetec.newsfeedsdk.customview

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import live.cricket.scores.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomNumPadTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val pad = CustomNumPad(activity, null)
    /**
     * Each listener call is kept in order, so told.last() is the pad's latest report of its text
     * and position.
     */
    private val told = ArrayList<Pair<String, Int>>()

    init {
        pad.setListener { label, position -> told.add(label to position) }
    }

    /**
     * Clicks each id in turn, so one call can type a whole number.
     */
    private fun press(vararg keys: Int) = keys.forEach { pad.findViewById<android.view.View>(it).performClick() }

    @Test
    fun keysTypeAtTheCursorAndBackspaceEndsAtZero() {
        // leftAuxBtn on an empty pad must not call the listener at all, so told stays empty.
        press(R.id.leftAuxBtn)
        assertEquals(listOf<Pair<String, Int>>(), told)
        // After a digit, leftAuxBtn types the point: 1, 2, point, 5 reads "12.5" at position 4,
        // its length.
        press(R.id.key1, R.id.key2, R.id.leftAuxBtn, R.id.key5)
        assertEquals("12.5" to 4, told.last())

        // With the price field set, a key goes in at its cursor and backspace takes the character
        // before it; an emptied price reads 0, and 0 is replaced by the next key.
        val field = EditText(activity)
        pad.setEt(field)
        field.setText("12.5")
        field.setSelection(1)
        // With the cursor after the 1 in "12.5", the 9 goes in at index 1, giving "192.5" with
        // position 2.
        press(R.id.key9)
        assertEquals("192.5" to 2, told.last())
        // The pad keeps its own input besides the field, so both are set to "7" before the
        // backspace.
        pad.input = "7"
        field.setText("7")
        field.setSelection(1)
        press(R.id.rightAuxBtn)
        assertEquals("0" to 1, told.last())
        field.setText("0")
        field.setSelection(1)
        press(R.id.key3)
        assertEquals("3", pad.input)
    }
}

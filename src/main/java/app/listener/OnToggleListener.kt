/*
 * Lambda-compatible callback delivering the new on or off state of a toggle.
 */
package app.listener

fun interface OnToggleListener {
    fun onToggled(isOn: Boolean)
}

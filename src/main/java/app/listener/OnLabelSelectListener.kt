/*
 * Lambda-compatible callback passing the selected label's text and position, with no view.
 */
package app.listener

fun interface OnLabelSelectListener {
    fun onLabelSelected(label: String, position: Int)
}

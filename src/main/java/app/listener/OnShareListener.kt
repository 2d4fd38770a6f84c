package app.listener

interface OnShareListener {
    /**
     * onShareCompleted repeats shareType and isNative, so implementers need no state from
     * onShareSelected.
     */
    fun onShareSelected(shareType: String, isNative: Boolean)
    fun onShareCompleted(shareType: String, adjId: String, processId: String, isNative: Boolean, tabId: String)
}

package app.listener

interface OnShareListener {
    /**
     * onShareCompleted repeats the post id, so implementers need no state from onShareSelected.
     */
    fun onShareSelected(postId: String, isNative: Boolean)
    fun onShareCompleted(postId: String, caption: String, imageUrl: String, viaChooser: Boolean, url: String)
}

package app.listener

fun interface OnCompleteListener2 {
    /**
     * This no-argument fun interface can be implemented by a plain Kotlin lambda.
     */
    fun onComplete()
}

/*
 * Clears the given ScreenController's isFlagActive flag when run.
 */
package app.feed.ui

class ResetFlagRunnable(private val owner: ScreenController) : Runnable{
    override fun run() {
        owner.isFlagActive = false
    }

}

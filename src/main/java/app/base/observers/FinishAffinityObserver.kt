/*
 * Finishes the activity and its task affinity on any finish event, whatever the Boolean value.
 */
package app.base.observers

import androidx.lifecycle.Observer

class FinishAffinityObserver(
    private val activity: BaseViewModelActivity<*>
): Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        activity.finishAffinity()
    }
}

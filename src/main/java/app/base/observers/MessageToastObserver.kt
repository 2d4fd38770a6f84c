/*
 * Shows a payload's data as a toast through the activity; null data is skipped, and non-String
 * data fails the cast.
 */
package app.base.observers

import androidx.lifecycle.Observer
import app.util.common.ObserverPayload

class MessageToastObserver(
    private val activity: BaseViewModelActivity<*>
): Observer<ObserverPayload> {

    override fun onChanged(data: ObserverPayload) {
        val message = data.data as String?
        if (message != null) {
            activity.showToast(message)
        }
    }
}

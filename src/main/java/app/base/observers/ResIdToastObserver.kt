/*
 * Resolves a payload's data as a string resource id and shows it as a toast; null data is skipped,
 * and non-Int data fails the cast.
 */
package app.base.observers

import androidx.lifecycle.Observer
import app.util.common.ObserverPayload

class ResIdToastObserver (
    private val activity: BaseViewModelActivity<*>
): Observer<ObserverPayload> {

    override fun onChanged(data: ObserverPayload) {
        val resId = data.data as Int?
        if (resId != null) {
            activity.showToast(activity.getString(resId))
        }
    }
}

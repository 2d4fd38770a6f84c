package app.alerts

import app.model.CryptoAlertApi
import live.cricket.scores.app.R

class AlertCreateCallback(private val priceFragment: PriceAlertFragment) :
    CryptoAlertApi.AlertSaveCallback {
    override fun onSuccess() {
        // Read before the pop: the popped price screen leaves its manager.
        val manager = priceFragment.parentFragmentManager
        // Flag 1 is POP_BACK_STACK_INCLUSIVE. With a null name it pops every entry, so back cannot
        // reach the price screen.
        manager.popBackStackImmediate(null, 1)
        // Added without a back stack entry, so the alert list becomes the root screen.
        manager.beginTransaction().add(
            R.id.baseFragment, CryptoAlertFragment().apply { showBackButton = false; delayLoad = true }
        ).disallowAddToBackStack().commit()
    }
}

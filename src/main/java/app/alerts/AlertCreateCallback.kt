package app.alerts

import androidx.fragment.app.FragmentManager
import app.model.CryptoAlertApi
import live.cricket.scores.app.R

class AlertCreateCallback(private val priceFragment: PriceAlertFragment) :
    CryptoAlertApi.AlertSaveCallback {
    override fun onSuccess() {
        // Read before the pop: the popped price screen leaves its manager.
        val manager = priceFragment.parentFragmentManager
        // With a null name POP_BACK_STACK_INCLUSIVE pops every entry, so back cannot
        // reach the price screen.
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Added without a back stack entry, so the alert list becomes the root screen.
        manager.beginTransaction().add(
            R.id.baseFragment, CryptoAlertFragment().apply { showBackButton = false; delayLoad = true }
        ).disallowAddToBackStack().commit()
    }
}

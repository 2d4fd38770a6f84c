package app.alerts

import app.listener.OnCompleteListener2

/**
 * The delayed first load of the price alert list (CryptoAlertFragment with delayLoad): runs its
 * reload.
 */
class CryptoDelayRunnable(private val alertList: OnCompleteListener2) : Runnable {
    override fun run() {
        alertList.onComplete()
    }
}

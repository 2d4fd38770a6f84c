package app.alerts

import app.listener.OnCompleteCallback

/**
 * The delayed first load of the price alert list (CryptoAlertFragment with delayLoad): runs its
 * reload.
 */
class CryptoDelayRunnable(private val alertList: OnCompleteCallback) : Runnable {
    override fun run() {
        alertList.onComplete()
    }
}

/*
 * Dismisses the held dialog when the success callback fires.
 */
package app.alerts

import app.model.SuccessCallback

class DismissOnSuccess(private val dialog: AlertDialogFragment) :SuccessCallback {
    override fun onSuccess() {
        dialog.dismiss()
    }
}

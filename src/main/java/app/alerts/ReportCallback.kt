/*
 * Ends a report request: on success and on failure alike it dismisses the sheet, tells the sheet's
 * listener, then shows a short Snackbar on the given button. Only the message differs.
 */
package app.alerts

import androidx.appcompat.widget.AppCompatButton
import app.model.ReportApi
import com.google.android.material.snackbar.Snackbar

class ReportCallback(
    private val reportSheet: ReportBottomSheet,
    private val button: AppCompatButton
) : ReportApi.Callback {
    override fun onSuccess() {
        reportSheet.dismiss()
        reportSheet.listener?.onDismiss()
        Snackbar.make(
            button,
            "Post Reported!",
            Snackbar.LENGTH_SHORT
        ).show()
    }

    override fun onFailure() {
        reportSheet.dismiss()
        reportSheet.listener?.onDismiss()
        Snackbar.make(
            button,
            "Something went wrong,Please Try again later!",
            Snackbar.LENGTH_SHORT
        ).show()
    }
}

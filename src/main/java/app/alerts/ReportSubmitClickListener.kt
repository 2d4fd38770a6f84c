package app.alerts

import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import app.model.ReportApi
import live.cricket.scores.app.R

/**
 * Sends the report of the sheet's post with the picked reason (report-post); ReportCallback closes
 * the sheet with the answer. With no reason picked nothing is sent.
 */
class ReportSubmitClickListener(
    private val sheet: ReportBottomSheet,
    private val button: AppCompatButton
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (sheet.reportReason.isEmpty()) {
            Toast.makeText(v.context, R.string.report_pick_reason, Toast.LENGTH_SHORT).show()
            return
        }
        button.isEnabled = false
        sheet.view?.findViewById<View>(R.id.pbSaving)?.visibility = View.VISIBLE
        ReportApi().reportPost(sheet.postId, sheet.reportReason, ReportCallback(sheet, button))
    }
}

package app.alerts

import android.view.View
import android.widget.RadioGroup
import live.cricket.scores.app.R

/**
 * Keeps the reason picked in the report sheet ("fake", "violent", "obscene" or "other") as the
 * sheet's reportReason; view is the sheet's view.
 */
class ReportCheckListener(
    private val sheet: ReportBottomSheet,
    private val view: View
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        sheet.reportReason = when (checkedId) {
            R.id.fakeNews -> "fake"
            R.id.violent -> "violent"
            R.id.obscene -> "obscene"
            R.id.other -> "other"
            else -> ""
        }
    }
}

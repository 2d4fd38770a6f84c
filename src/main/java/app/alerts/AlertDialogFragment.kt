/*
 * The issue list comes from the report_issues string array. The adapter reports a pick through
 * onIssueSelected, which stores it in selectedIssue. The send button reads that field when tapped.
 */
package app.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.ui.ReportIssue
import app.feed.ui.ReportIssueAdapter
import app.feed.ui.ReportIssueListener
import app.model.ReportApi
import live.cricket.scores.app.R

/**
 * Reports an issue with the app: the user picks one of the listed issues and sends it
 * (report-issues); the dialog closes once the servers took it (DismissOnSuccess). With none picked
 * nothing is sent.
 */
class AlertDialogFragment : DialogFragment(), ReportIssueListener {

    /**
     * Empty means nothing is picked yet; a later pick replaces the earlier one.
     */
    var selectedIssue: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_report_issue, container, false)
        // Each string of the array becomes one ReportIssue, in array order.
        val issues = ArrayList(resources.getStringArray(R.array.report_issues).map { ReportIssue(it) })
        view.findViewById<RecyclerView>(R.id.rvIssues).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ReportIssueAdapter(issues, this@AlertDialogFragment)
        }
        view.findViewById<View>(R.id.btnSendIssue).setOnClickListener {
            // Tapping send with nothing picked only shows a hint, and the dialog stays open.
            if (selectedIssue.isEmpty()) {
                Toast.makeText(requireContext(), R.string.report_pick_issue, Toast.LENGTH_SHORT).show()
            } else {
                // The button is disabled before the request, so further taps while it runs start
                // no second report.
                it.isEnabled = false
                ReportApi().reportIssue(selectedIssue, DismissOnSuccess(this))
            }
        }
        view.findViewById<View>(R.id.btnCancelIssue).setOnClickListener { dismiss() }
        return view
    }

    override fun onIssueSelected(issue: String) {
        selectedIssue = issue
    }
}

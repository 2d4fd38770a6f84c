package app.feed.ui

import android.view.View

/**
 * Picks one issue in the report-issue list: it becomes the only selected one and the adapter's
 * listener hears its title.
 */
class ReportIssueItemClickListener(
    private val reportIssue: ReportIssue,
    private val adapter: ReportIssueAdapter,
    private val position: Int,
    private val holder: ReportIssueAdapter.ReportIssueViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.issues.forEach { it.selected = it === reportIssue }
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        adapter.listener.onIssueSelected(reportIssue.title)
    }
}

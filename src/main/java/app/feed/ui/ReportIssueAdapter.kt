/*
 * RecyclerView adapter that lists report reasons, each with its title and a selected or unselected
 * icon taken from the item's selected flag. Taps go to ReportIssueItemClickListener, which
 * receives the item, this adapter, the row position and the holder. The adapter exposes listener
 * and selectedPosition as mutable state.
 */
package app.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBindingBase
import live.cricket.scores.app.R
import java.util.ArrayList

class ReportIssueAdapter(
    reportIssueList: ArrayList<ReportIssue>,
    listener: ReportIssueListener
) : RecyclerView.Adapter<ReportIssueAdapter.ReportIssueViewHolder>() {
    var issues: ArrayList<ReportIssue> = reportIssueList
    var listener: ReportIssueListener = listener
    /**
     * This starts at 0 and changes only when a selected item is bound, so it holds the last
     * selected row drawn, not necessarily the model's current choice.
     */
    var selectedPosition = 0

    override fun getItemCount(): Int {
        return issues.size
    }

    override fun onBindViewHolder(holder: ReportIssueViewHolder, position: Int) {
        val reportIssue = issues[position]
        holder.binding.title.text = reportIssue.title
        if (reportIssue.selected) {
            selectedPosition = position
            holder.binding.icon.setImageResource(R.drawable.ic_report_issue_selected)
        } else {
            holder.binding.icon.setImageResource(R.drawable.ic_report_issue_not_selected)
        }

        // The position is captured at bind time, so it no longer matches if items move without a
        // rebind.
        holder.itemView.setOnClickListener(ReportIssueItemClickListener(reportIssue, this, position, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportIssueViewHolder {
        return ReportIssueViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout
                    .item_feed_report_issue, parent, false
            )
        )
    }

    inner class ReportIssueViewHolder(val binding: ItemBindingBase) : RecyclerView.ViewHolder(binding.root)
}

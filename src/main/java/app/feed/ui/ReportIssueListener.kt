/*
 * Callback interface through which a chosen report issue is passed as text.
 */
package app.feed.ui

interface ReportIssueListener {
    fun onIssueSelected(issue: String)
}

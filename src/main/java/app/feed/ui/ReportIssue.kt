package app.feed.ui

/**
 * An issue a user can report; selected marks the chosen one.
 */
data class ReportIssue(
    var title: String,
    var selected: Boolean = false
)

/*
 * Holds the single message string returned in an issue response.
 */
package app.model

data class IssueResponseModel(
    val msg: String
)
